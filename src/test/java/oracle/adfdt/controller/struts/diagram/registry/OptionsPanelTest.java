/*
 * Checks that a diagram option edited through the preferences dialog reaches a struts diagram,
 * stays with it and can also come from an older diagram's settings. The single test opens an
 * editor on a config with one action and ticks the drop-page-forward box. It confirms with OK,
 * then checks the flag, a page drop and a rename. It then runs an IDE action on the editor's node,
 * closes and reopens the editor, reads the flag again, and finally applies a converted legacy map.
 */
package oracle.adfdt.controller.struts.diagram.registry;

import java.awt.Component;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;

import oracle.adfdt.controller.struts.StartFixture;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.legacyprefs.StrutsDiagramConverter;
import oracle.adfdt.controller.struts.diagram.model.XmlEditDiagramTest;
import oracle.adfdt.controller.struts.diagram.res.StrutsPrefResource;
import oracle.adfdt.controller.struts.diagram.shape.StrutsPageNode;
import oracle.bm.diagrammer.shape.DiagramShape;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.modeler.preference.ui.DiagramPreferencesDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 18: the diagram's options, set in its preferences page, reach the diagram and its file. */
public class OptionsPanelTest
{
  /**
   * Looks only at the direct children of the dialog's panel and matches on component name, not
   * label text, so a box nested in a sub-panel would not be found. It fails with the name when
   * nothing matches.
   */
  static AbstractButton box(DiagramPreferencesDialog dialog, String name)
  {
    for (Component c : dialog.getPanel().getComponents())
    {
      if (name.equals(c.getName()))
      {
        return (AbstractButton)c;
      }
    }
    throw new AssertionError(name);
  }

  @Test
  public void optionSetInThePanelReachesTheDiagram() throws Exception
  {
    File folder = StartFixture.newFolder("options");
    StrutsEditor editor = XmlEditDiagramTest.open(folder,
      "<action-mappings><action path=\"/a\" type=\"x.A\"/></action-mappings>");
    StrutsDiagram diagram = (StrutsDiagram)editor.getDiagram();

    DiagramPreferencesDialog dialog = new DiagramPreferencesDialog(diagram);
    AbstractButton drop = box(dialog, "DropPageForward");
    assertEquals(StrutsPrefResource.get(StrutsPrefResource.STRUTSOPTIONSPANEL_DROPPAGEFORWARD_TEXT), drop.getText());
    assertEquals(StrutsPrefResource.get(StrutsPrefResource.STRUTSOPTIONSPANEL_ACTIONAUTOPREFIX_TEXT),
      box(dialog, "ActionAutoPrefix").getText());
    assertFalse(drop.isSelected());
    // The leading slash is forced by default, as the preference's definition says.
    assertTrue(box(dialog, "ActionAutoPrefix").isSelected());
    // Only the box changes here; ok() is what carries the choice into the diagram, which the next
    // assertion checks.
    drop.setSelected(true);
    dialog.ok();
    assertTrue(diagram.getDropPageForward());
    StartFixture.write(folder, "public_html/p.jsp", "<html><body></body></html>");
    assertTrue(editor.getView().drop(new Object[] { StartFixture.node(folder, "public_html/p.jsp") })
      .get(0) instanceof StrutsPageNode);
    // Renaming the action to plain "b" yields the shape "/b" because the auto-prefix box, read as
    // selected above, adds the slash.
    editor.getView().editText((DiagramShape)diagram.getShape("/a").getElement(0), "b");
    assertEquals(1, diagram.getShape("/b").size());

    // Kept in the diagram file: reopened, the diagram has the option on.
    IdeAction.find(11).performAction(new Context(Ide.getActiveProject(), editor.getSourceNode()));
    EditorManager.getEditorManager().closeEditor(editor);
    editor = (StrutsEditor)EditorManager.getEditorManager().openEditor(
      new OpenEditorOptions(new Context(Ide.getActiveProject(), editor.getSourceNode()), StrutsEditor.class));
    diagram = (StrutsDiagram)editor.getDiagram();
    assertTrue(diagram.getDropPageForward());

    // An older diagram's setting, converted by its legacy key.
    Map<String, Object> legacy = new HashMap<String, Object>();
    // The legacy value is the string "false", not a Boolean, so the converter has to map both the
    // old key and its text form onto the option.
    legacy.put("dropPageForward", "false");
    diagram.restoreDiagrammerPreferences(new StrutsDiagramConverter().convert(legacy));
    assertFalse(diagram.getDropPageForward());
  }
}
