package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;

/**
 * Class that wraps the DetailPanel and exposes its
 * protected helpers to subclasses.
 */
public class GenericDetailPanel extends DetailPanel
{
	public GenericDetailPanel(String helpId)
	{
		// Always built in non-dialog mode; the help id is passed to super and also set directly.
		super(false, helpId);
		setHelpID(helpId);
	}

	protected final JTextField addTextField(String s)
	{
		JTextField field = addLabeledTextField(s);
		// Unlike a plain addLabeledTextField, the returned field is also watched.
		watchField(field);
		return field;
	}
	
	protected final void addLabeledComp(String s, Component c)
	{
		addLabeledComponent(s, c);
	}
	
	protected final JCheckBox addJCheckBox(String s)
	{
		return addCheckBox(s);
	}
	
	protected void enableComps(boolean b)
	{
		enableComponents(b);
	}
	
	protected void addRow(Component c, int i, int j)
	{
		addRowImpl(c, i, j);
	}

	protected JTextField addWatchedField(String id)
	{
		return super.addWatchedTextField(id);
	}

	protected void addPanelWithLabel(String str, Component[] comps)
	{
		super.addLabeledPanel(str, comps);
	}

	private void jbInit() throws Exception
	{
		setLayout(null);
	}

	@Override
	protected String getDialogTitle()
	{
		// The defaults here give no title, never enable OK, and make commit ignore the data and
		// return null.
		return null;
	}

	/**
	 * Displays data for the data object. If data is null the defaults are
	 * shown.
	 * 
	 * @param data
	 *            object returned when previous panel was exited.
	 */
	@Override
	protected void load(Object data)
	{
	}

	@Override
	protected boolean shouldEnableOK()
	{
		return false;
	}

	/**
	 * Commits the panel's changes to the data supplied by the caller.
	 * 
	 * @param data
	 *            contains selection. May be null.
	 * @return a replacement for data. If data is null a replacement object is
	 *         returned.
	 */
	@Override
	protected Object commit(Object data) throws TraversalException
	{
		return null;
	}

	@Override
	public JEWTDialog getDialog(Component frame)
	{
		return super.getDialog(frame);
	}
}
