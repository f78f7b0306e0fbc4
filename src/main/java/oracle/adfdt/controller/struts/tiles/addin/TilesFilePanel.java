/*
 * Wizard page where the user picks the name and folder of a new Tiles file. initializeFromState
 * copies the model's extension, file type, directory and name into the panel, and
 * validateAndWriteToState writes the chosen URL back to the model.
 */
package oracle.adfdt.controller.struts.tiles.addin;

import java.net.URL;

import oracle.ide.component.NewFilePanel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

public class TilesFilePanel extends NewFilePanel implements BaliWizardPanel 
{
  private TilesFileModel _savedState;
  
  public TilesFilePanel() 
  {
    super();
    setSupportsAutoFill(false);
  }

  public void initializeFromState(final BaliWizardState state) 
  {
    _savedState = (TilesFileModel)state;
    
    setFileExtension(_savedState.getFileExtension());
    setFileType(_savedState.getFileType());
    setDirectoryURL(_savedState.getDirectory());
    setFileName(_savedState.getFileName());
    setCanOverwriteOpenNodes(true);
    // The model itself checks the proposed file URL.
    setNewFileURLValidator(_savedState);
  }

  public boolean validateAndWriteToState(final BaliWizardState state) 
  {
    TilesFileModel model = (TilesFileModel)state;
    // Returns false when no URL is given, or when getFileURL throws after that exception's message
    // has been shown. Only a valid URL reaches setURL.
    try 
    {
      URL url = getFileURL();
      if (url == null)
        return false;
      
      model.setURL(url);
      return true;
    } 
    catch (TraversalException ex) 
    {
      ex.showMessageDialog(this);
      return false;
    }
  }

}
