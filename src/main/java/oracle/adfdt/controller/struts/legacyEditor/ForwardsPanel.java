package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import oracle.adfdt.controller.struts.legacyModel.Forward;
import oracle.ide.util.ResourceUtils;

/**
 * Panel for accepting a list of Forwards. The
 * list consists of a name and value-pair.
 */
final class ForwardsPanel extends JPanel implements ActionListener, FocusListener
{
	public ForwardsPanel()
	{
		super();
		// Prefixes for generated defaults; the row index is appended, so row 3 gets "Name3" and
		// "Path3".
		_name = "Name"; //$NON-NLS-1$
		_value = "Path"; //$NON-NLS-1$
		
		// Columns are name, path, redirect, context-relative and class name; getParameters and
		// getForwards read them by these indexes.
		_model = new InternalModel(headers, 0);
		
		// Use the custom table instead of a JTable.
		_paramTbl = new CustomTable(_model);
		
		init();
	}
	
	private void init()
	{
		
		// Resource String
		ResourceUtils.resButton(_addParamBtn, Struts.getString(0));
		ResourceUtils.resButton(_removeParamBtn, Struts.getString(1));
				
		// Set the column validation instance.
		TableColumn typeColumn = _paramTbl.getColumnModel().getColumn(0);
		// Name and path editors turn blank text into a generated default instead of an empty cell.
		validateName(typeColumn);
		
		typeColumn = _paramTbl.getColumnModel().getColumn(1);
		validateValue(typeColumn);
		
		
		// Add event hadling.
		_addParamBtn.addActionListener(this);
		_removeParamBtn.addActionListener(this);
		
		// Add the button panel.
		JButton btn2 = _removeParamBtn;
		this.setLayout(this.gridBagLayout1);
		this.add(_addParamBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
				, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		this.add(btn2, new GridBagConstraints(4, 1, 1, 1, 0.0, 0.0
				, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
		// The table spans grid columns 0-3 and rows 0-1; the buttons sit in column 4.
		this.add(_jScrollPane1, new GridBagConstraints(0, 0, 4, 2, 1.0, 1.0
				, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 200, 130));
		_jScrollPane1.getViewport().add(_paramTbl, null);


		// Default. No rows in list...
		_removeParamBtn.setEnabled(false);
		
		// Listen for changes in the text
		_paramTbl.addFocusListener(this);
	}

	/**
	* Adds the forwards.
	*/
	public void setForwards(Forward[] forwards)
	{
		// A null array adds nothing. Rows are appended to any rows already present.
		int noForwards = (forwards != null) ? forwards.length : 0;
		for (int i = 0; i < noForwards; i++)
		{
			Forward forward = forwards[i];
			// Flags start checked and are cleared only when the stored value is recognised as the
			// false default.
			boolean redirect = true;
			boolean contextRelative = true;
			if (StrutsConfigEditor.isStrutsFalseDefaultValue(forward.getRedirect()))
			{
				redirect = false;
			}
	        if (StrutsConfigEditor.isStrutsFalseDefaultValue(forward.getContextRelative()))
	        {
	            contextRelative = false;
	        }
			addParameter(forward.getName(), forward.getPath(), redirect, contextRelative, forward.getClassName());
		}
	}
	
	/**
	* Validate that a value was entered for the name of the forward. If a value
	* was not entered then we will use a default name.
	* 
	* @param typeColumn
	* 			a single column in the table
	*/
	private void validateName(TableColumn typeColumn)
	{
		final JTextField field = new JTextField();
		
		DefaultCellEditor editor = new DefaultCellEditor(field)
		{
			public Object getCellEditorValue()
			{
				String text = field.getText();
				
				if(text.trim().length() == 0)
				{
					return _name + _paramTbl.getSelectedRow();
				}
				else
				{
					return text;
				}
			}
		};
		
		typeColumn.setCellEditor(editor);
	}
	
	/**
	* Validate that a value was entered for the path of the forward. If a value
	* was not entered then we will use a default value.
	* 
	* @param typeColumn
	* 			a single column in the table
	*/
	private void validateValue(TableColumn typeColumn)
	{
		final JTextField field = new JTextField();
		
		DefaultCellEditor editor = new DefaultCellEditor(field)
		{
			public Object getCellEditorValue()
			{
				String text = field.getText();
				if(text.trim().length() == 0)
				{
					return _value + _paramTbl.getSelectedRow();
				}
				else
				{
					return text;
				}
			}
			
		};
		
		typeColumn.setCellEditor(editor);
	}
	
	/**
	* Removes a param (row) from the list.
	*/
	public void removeParameter()
	{

	    // With no selection nothing is removed, but the button state and selection are still
	    // refreshed.
	    int row = this._paramTbl.getSelectedRow();
		
		if(row != -1)
		{
			_model.removeRow(row);
		}
		
		int rowCount = this._paramTbl.getRowCount();
		
		if ( rowCount == 0)
		{
				_removeParamBtn.setEnabled(false);
		}
		else
		{
			_removeParamBtn.setEnabled(true);
			// Grab the last row.
			_paramTbl.setRowSelectionInterval(rowCount-1, rowCount-1);
		}
	
	}
	
	/**
	* Adds a param (row) to the list.
	*/
	public void addParameter()
	{
		int rowCount = this._paramTbl.getRowCount();
		
		// Defaults use the current row count, so after a removal a new row can repeat an existing
		// name: with Name0..Name2, removing Name0 and adding gives a second Name2.
		String name = _name + rowCount;
		String value = _value + rowCount;
		
		// Columns 2 and 3 must hold Boolean because the model reports them as Boolean and
		// getForwards casts them; the class name starts blank and is later stored as null.
		Object[] newEmpty = new Object[]{name, value, new Boolean(false), new Boolean(false), ""};
		_model.addRow(newEmpty);
		_paramTbl.setRowSelectionInterval(rowCount, rowCount);
		
		// Now a row exists so the remove button can be enabled.
		_removeParamBtn.setEnabled(true);
		
	}
	

	/**
	* Adds a param (row) to the list.
	*/
	public void addParameter(String name, String value, boolean redirect, boolean contextRelative, String classname)
	{
		int rowCount = this._paramTbl.getRowCount();
		Object[] newEmpty = new Object[]{name, value, new Boolean(redirect), new Boolean(contextRelative), classname};
		_model.addRow(newEmpty);
		_paramTbl.setRowSelectionInterval(rowCount, rowCount);
		
		// Now a row exists so the remove button can be enabled.
		_removeParamBtn.setEnabled(true);
		
	}
	
	/*
		Enables the panel.
	*/
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		
		_paramTbl.setEnabled(enabled);
		_addParamBtn.setEnabled(enabled);
		// Enabling turns the remove button on even when the table is empty.
		_removeParamBtn.setEnabled(enabled);
		
	}
	
	/**
	* Clears the parameters.
	*/
	public void clear()
	{
		// Clearing swaps in a fresh model; _model must stay the table's model because the other
		// methods read rows through it.
		_model = new InternalModel(headers, 0);
		_paramTbl.setModel(_model);
		validateName(_paramTbl.getColumnModel().getColumn(0));
		validateValue(_paramTbl.getColumnModel().getColumn(1));
	}
	
	/**
	* Returns the rows of the table, one array of column values per row.
	*/
	public ArrayList getParameters()
	{
		int rows = _paramTbl.getRowCount();
		
		ArrayList list = new ArrayList();
		
		for (int i = 0; i < rows; i++)
		{
			// Five values per row in column order; getForwards depends on this layout.
			Object[] paramObj = new Object[5];
			
			for (int j=0; j<5; j++)
			{
				Object obj = _model.getValueAt(i, j);
				paramObj[j] = obj;
			}
			
			list.add(paramObj);
		}

		return list;
	}
	

	public boolean canContinue()
	{
		// Always false.
		return false;
	}
	
	/**
	 * ActionListener implementation.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _addParamBtn)
		{
			addParameter();
			
		}
			else
			if (e.getSource() == _removeParamBtn)
			{
				removeParameter();
			}	
	}

	/**
	 * FocusListener implementation.
	 */
	public void focusLost(FocusEvent e)
	{
	}
	
	/**
	 * FocusListener implementation.
	 */
	public void focusGained(FocusEvent e)
	{
	}
	

	// Returns the parameter table.
	public JTable getTable()
	{
		return this._paramTbl;
	}
		
	/**
	 * Internal class for holding the model of the table.
	 */
	class InternalModel extends DefaultTableModel
	{
	
	public InternalModel(String[] md, int i)
		{
			super(md, i);
		}
		
		/* Add the Class so we can get the boolean instead of the weird
		* string that appears.
		*
		* @param i
		* 			column index.
		*/
			
		public Class getColumnClass(int i)
		{
			// Reporting Boolean for columns 2 and 3 makes the table show them as checkboxes.
			if(i == 2)
			{
				return Boolean.class;
			}
			else if(i == 3)
			{
				return Boolean.class;
			}
			
			return Object.class;
		}
	
	}
	
	/**
	 * Returns the forwards as an Array
	 */
	public Forward[] getForwards()
	{
		// Stop any edit in progress so the text being typed is in the model before it is read.
		if (_paramTbl != null && _paramTbl.getCellEditor() != null)
		{
			_paramTbl.getCellEditor().stopCellEditing();
		}
		ArrayList list = getParameters();
		Forward[] forwards = new Forward[list.size()];
	    int count = 0;
		for (Iterator iter = list.iterator(); iter.hasNext();)
		{
			Object[] obj = (Object[]) iter.next();
			String name = (String)obj[0];
			String path = (String)obj[1];
			Boolean redirect = (Boolean)obj[2];
		    Boolean contextRelative = (Boolean)obj[3];
		    String classname = (String)obj[4];
	       	Forward forward = new Forward();
 		    forward.setPath(path);
            forward.setName(name);
            // A blank class name is stored as null.
            if (classname != null && classname.trim().length() == 0)
            {
				classname = null;
            }
			forward.setClassName(classname);
            // An unchecked flag is stored as null, a checked one as "true".
            if (StrutsConfigEditor.isStrutsFalseDefaultValue(contextRelative.toString()))
            {
                forward.setContextRelative(null);
            }
            else
            {
                forward.setContextRelative(contextRelative.toString());
            }
            if (StrutsConfigEditor.isStrutsFalseDefaultValue(redirect.toString()))
            {
                forward.setRedirect(null);
            }
            else
            {
                forward.setRedirect(redirect.toString());
            }
            forwards[count] = forward;
			count++;
		}
		return forwards;
	}


	private final JButton _addParamBtn = new JButton();
	private final JButton _removeParamBtn = new JButton();
	private final JScrollPane _jScrollPane1 = new JScrollPane();
	private final ArrayList _paramList = new ArrayList();
		
	private final GridBagLayout gridBagLayout1 = new GridBagLayout();
	// JTable class
	private InternalModel _model = null;
	private JTable _paramTbl = null;
	
	// Default values
	private String _name = null;
	private String _value = null;
	
	// Column headers
	private String[] headers = {	Struts.getString(FORWARDS_HEADER_LOCALIZATION_NAME),
		Struts.getString(FORWARDS_HEADER_LOCALIZATION_PATH),
		Struts.getString(FORWARDS_HEADER_LOCALIZATION_REDIRECT),
		Struts.getString(FORWARDS_HEADER_LOCALIZATION_CONTEXTRELATIVE),
		Struts.getString(FORWARDS_HEADER_LOCALIZATION_CLASSNAME) };


	/**
	 * Column headers used for the Forwards table
	 */
	private static final int FORWARDS_HEADER_LOCALIZATION_NAME = 70; 
	private static final int FORWARDS_HEADER_LOCALIZATION_PATH = 71; 
	private static final int FORWARDS_HEADER_LOCALIZATION_REDIRECT = 72; 
	private static final int FORWARDS_HEADER_LOCALIZATION_CONTEXTRELATIVE = 73; 
	private static final int FORWARDS_HEADER_LOCALIZATION_CLASSNAME = 74;
}
