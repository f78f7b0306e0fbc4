/*
 * Edits the form-bean list of a Struts configuration as a master list with a detail editor.
 * onEntry reads the bean array from the traversal context under "form_beans" and can preselect one
 * bean by name, and onExitImpl writes the current list back under the same key. The nested Details
 * editor runs either as a dialog, built on a FormBeanPanel whose name and type fields drive the OK
 * button, or embedded, built on a FormBeanTabPane with parameter tables. load copies a bean into
 * the tab pane, and commit copies the active panel's values back into the bean, creating one when
 * none is passed.
 */
package oracle.adfdt.controller.struts.legacyEditor;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import oracle.adfdt.controller.struts.legacyModel.FormBean;
import oracle.adfdt.controller.struts.legacyModel.FormProperty;
import oracle.adfdt.controller.struts.legacyModel.SetProperty;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.deploy.j2ee.dd.DetailPanel;
import oracle.jdevimpl.deploy.j2ee.dd.MasterPanel;

/**
 * Top level panel for displaying form beans.
 */
public class FormBeansPanel extends MasterPanel
{
	public FormBeansPanel()
	{
		super("Form Beans", "f1_strutsconfigformbeans_html");
	}

	@Override
	// Load displayed form bean, if possible.
	public void onEntry(TraversableContext tc)
	{
		FormBean[] beans = (FormBean[])tc.find("form_beans");
		setDataList(beans);
		// Check whether a "child" panel is initially shown. 
		Integer selected = (Integer)tc.find("selectedPanel");
		// Only when selectedPanel is 2 is a bean preselected: the first bean whose name equals
		// "selected" is shown, and the loop stops there; with no match the list stays as
		// setDataList left it.
		if(selected.intValue() == 2)
		{
		 	String name = (String)tc.find("selected");
			if(Utils.isDefined(name))
			{
				for(int i = 0; i < beans.length; i++)
				{
					if(name.equals(beans[i].getBeanName()))
					{
						updateList(beans[i], false);
						break;	
					}
				}
			}
  		}
	}

	@Override
	// Save displayed form bean, if possible.
	protected void onExitImpl(TraversableContext tc) throws TraversalException
	{
	   // The list is stored back under the same key that onEntry read, so edits made in the panel
	   // reach the context.
	   tc.findAndReplace("form_beans", getDataList());
	}

	@Override	
	// The displayed panel for this panel.
	protected DetailPanel newDetailPanel(boolean isForDialog)
	{
		return new Details(isForDialog);
	}

	@Override
	// Create the array that holds the list of form beans.
	protected Comparable[] newDataList(int size)
	{
		// The cast through Object lets a FormBean[] be returned as Comparable[]; the array's
		// runtime type stays FormBean[], so storing a non-FormBean element would throw
		// ArrayStoreException.
		return (Comparable[])(Object)new FormBean[size];
	}
	
	@Override
	protected boolean shouldSortData()
	{
		// Returning false keeps the beans in the order they were read from the context.
		return false;
	}

	/**
	 * Panel for editing a form bean.
	 */
	private static class Details extends DetailPanel implements KeyListener
	{
		Details(boolean isForDialog)
		{
			super(isForDialog, "f1_strutsconfigformbeannew_html");
			setLayout(new BorderLayout());
			if (isForDialog)
			{
				add(_formBeanPanel, BorderLayout.CENTER);
				watchComboBox(_formBeanPanel.getTypeFld());
				watchField(_formBeanPanel.getNameFld());
				// This routes each key release in the type combo's editor to keyReleased, so the
				// OK state is rechecked while the user types, not only on selection.
				_formBeanPanel.getTypeFld().getEditor().getEditorComponent().addKeyListener(this);
				// _isDialog later tells commit which panel holds the user's values.
				_isDialog = true;
			}
			else
			{
				add(_panel, BorderLayout.CENTER);
				// We must override the below property to prevent it from 
				// using the title of the properties page. 
				setBorder(null);
				_isDialog = false;
			}
		}

 		protected void enableComponents(boolean enable)
 		{
	        // Clearing before disabling keeps the previous bean's values from lingering in a
	        // disabled form.
	        if (enable == false)
			{
	            // Clear all the controls so that the old data is removed.
				_panel.clearAll();
			}
 			super.enableComponents(enable);
		}

		// Shows data from the model.
		@Override
		protected void load(Object data)
		{
			// Enable for next entry.
			_panel.clearAll();
			_panel.enabled();
			FormBean formBean = (FormBean)data;
			String name = formBean.getBeanName();
			String type = formBean.getType();
			String dynamic = formBean.getDynamic(); 
			String classname = formBean.getClassName();
			_panel.setName(name);
			_panel.setType(type);
			_panel.getFormBeanPanel().setClassName(classname);
			// A dynamic value that is neither the default-false form nor a true value leaves the
			// checkbox as clearAll set it.
			if (StrutsConfigEditor.isStrutsFalseDefaultValue(dynamic))
			{
				_panel.getFormBeanPanel().setDynamic(false);
			}
			else if(StrutsConfigEditor.isStrutsTrueValue(dynamic))
			{
				_panel.getFormBeanPanel().setDynamic(true);
			}
			SetProperty[] properties = formBean.getProperties();
			// A null properties array is treated as empty, and the same is done for form
			// properties below.
			int no = (properties != null) ? properties.length : 0;
			for (int i = 0; i < no; i++)
			{
				_panel.addParameter(properties[i].getProperty(), properties[i].getValue());
			}
			FormProperty[] formProps = formBean.getFormProperties();
			int n = (formProps != null) ? formProps.length : 0;
			for (int i = 0; i < n; i++)
			{
				_panel.addFormParameter(new String[] { formProps[i].getPropertyName(), formProps[i].getType(), formProps[i].getInitial(), formProps[i].getClassName() });
			}
		}

		// Puts the data in the model.
		@Override
		protected Object commit(Object data) throws TraversalException
	    {
			// With null data a fresh FormBean is filled, so the caller always receives a bean.
			FormBean source = data != null ? (FormBean)data : new FormBean();
			if (_isDialog)
			{
				String name = _formBeanPanel.getName();
				String type = _formBeanPanel.getType();
				boolean dynamic = _formBeanPanel.getDynamic();
				String classname = _formBeanPanel.getClassName();
				// Blank dialog fields leave the bean's existing values untouched instead of
				// clearing them.
				if (ModelUtil.hasLength(name))
				{
					source.setBeanName(name);
				}
	
				if (ModelUtil.hasLength(classname))
				{
					source.setClassName(classname);
				}
				if (ModelUtil.hasLength(type))
				{
					source.setType(_formBeanPanel.getType());
				}
				if (dynamic)
				{
					source.setDynamic("true");
				}
				else
				{
					// An unchecked dynamic box is stored as null, not "false".
					source.setDynamic(null);
				}
			}
			else
			{
				// Unless both name and type are non-blank, nothing is copied and the bean is
				// returned as it was.
				if ((ModelUtil.hasLength(_panel.getName())) && (ModelUtil.hasLength(_panel.getType())))
				{
					source.setBeanName(_panel.getName());
					source.setType(_panel.getType());
					boolean dynamic = _panel.getFormBeanPanel().getDynamic();
					String cls = _panel.getFormBeanPanel().getClassName();
					if (ModelUtil.hasLength(cls))
					{
						source.setClassName(cls);
					}
					if (dynamic)
					{
						source.setDynamic("true");
					}
					else
					{ 
						source.setDynamic(null);
					}
		            ArrayList list = _panel.getParameters();
					Iterator iter = list.iterator();
					int no = 0;
					// The array is sized to the row count but only filled with complete rows, so
					// it is trimmed below. For example, 3 rows where one has a blank value give
					// properties of length 2.
					SetProperty[] properties = new SetProperty[list.size()];
					while (iter.hasNext())
					{
						SetProperty property;
						Object[] obj = (Object[]) iter.next();
						String name = (String)obj[0];
						String value = (String)obj[1];
						// Blank cells become null; the constructor takes the value first, then the
						// name. Only rows with both set are kept.
						property = new SetProperty(ModelUtil.nullifyIfEmpty(value),ModelUtil.nullifyIfEmpty(name));
            			if (property.getProperty() != null && property.getValue() != null)
						{ 
            				properties[no] = property;
				            no ++;
            			}
					}
					source.setProperties(Arrays.copyOf(properties, no));
					ArrayList formList = _panel.getFormParameters();
					Iterator iter2 = formList.iterator();
					// Unlike the set-properties above, every form-property row is kept, even when
					// all its cells are blank; blank cells become null.
					FormProperty[] formProperties = new FormProperty[formList.size()];
					no = 0;
		            while (iter2.hasNext())
		            {
		                Object[] obj = (Object[]) iter2.next();
		                String name = (String)obj[0];
		                String value = (String)obj[1];
		                String initial = (String)obj[2];
		                String classname = (String)obj[3];
		                FormProperty formProperty = new FormProperty();
		                formProperty.setPropertyName(ModelUtil.nullifyIfEmpty(name));
		                formProperty.setType(ModelUtil.nullifyIfEmpty(value));
		                formProperty.setInitial(ModelUtil.nullifyIfEmpty(initial));
		                formProperty.setClassName(ModelUtil.nullifyIfEmpty(classname));
		                formProperties[no] = formProperty;
		                no ++;
		            }
					source.setFormProperties(formProperties);
				}
            }
			return source;
		}

		// Title for properties dialog.
		@Override
		protected String getDialogTitle()
		{
			return Struts.getString(54);
		}

		@Override
		protected boolean shouldEnableOK() 
		{
			// OK is allowed only when the dialog's name and type both have text, matching the
			// fields that commit requires.
			if(ModelUtil.hasLength(_formBeanPanel.getName()) && ModelUtil.hasLength(_formBeanPanel.getType()))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		/**
		 * Both panels are created for every Details, but the constructor adds only the one that
		 * matches its mode.
		 */
		private FormBeanTabPane _panel = new FormBeanTabPane();
		private FormBeanPanel _formBeanPanel = new FormBeanPanel();
		private boolean _isDialog = false;

		// KeyListener implementation.
		@Override
		public void keyTyped(KeyEvent e)
		{
		}
		
		// KeyListener implementation.
		@Override
		public void keyPressed(KeyEvent e)
		{
		}

		// KeyListener implementation.
		@Override
  		public void keyReleased(KeyEvent e)
		{
			// Each key release rechecks shouldEnableOK through updateOKButton.
			updateOKButton();
		}
	}
}
