package oracle.adfdt.controller.struts.view;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.controller.struts.view.html.HtmlViewManager;
import oracle.adfdt.controller.struts.view.jsp.JspViewManager;
import oracle.adfdt.controller.util.CommonUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;

/**
 * Base class for the view managers that read and add page links.
 */
public abstract
class ViewManager
{
	public static final String HTM_EXT = ".htm";
	public static final String HTML_EXT = ".html";
	public static final String JSP_EXT = ".jsp";
	public static final String UIX_EXT = ".uix";
	public static final String SLASH = "/";
	
	public static
	ViewManager createViewManager(Project project, URL url)
	{
		Node node = NodeFactory.find(url);
		// JSP nodes are tested before HTML nodes. Registered factories are asked only for other
		// node types, in registration order, and the first non-null manager wins.
		if (node instanceof JspSourceNode)
		{
			return new JspViewManager(project, (XMLSourceNode)node);
		}
		if (node instanceof HtmlSourceNode)
		{
			return new HtmlViewManager(project, (XMLSourceNode)node);
		}
		if ((node != null) && !sViewManagerFactories.isEmpty())
		{
			for (Iterator itor = sViewManagerFactories.iterator(); itor.hasNext(); )
			{
				Factory factory = (Factory)itor.next();
				ViewManager vm = factory.createViewManager(node, project);
				if (vm != null)
				{
					return vm;
				}
			}
		}
		// Also null when no node exists for the URL.
		return null;
	}
	
	/**
	 * Register a view manager factory.
	 */
	public static
	void registerViewManagerFactory(Factory f)
	{
		// A null factory is rejected here so the loops that call every factory need no null check.
		if (f == null)
		{
			throw new IllegalArgumentException("null factory!");
		}
		else
		{
			sViewManagerFactories.add(f);
		}
	}
	
	/**
	 * Initialize the node, using utilities in CommonUtils as one tool.
	 * A possibly incomplete node is (more) completely initialized via
	 * calls that employ the View Manager Factories.
	 *
	 * @param prj  the project
	 * @param node the node
	 */
	public static
	void initializeNode(Project prj, TextNode node)
	{
		CommonUtils.initializeNode(node);
		// Factories are asked only when the buffer is still empty after CommonUtils, and the first
		// one that returns true stops the rest.
		if (node.hasEmptyTextBuffer() && !sViewManagerFactories.isEmpty())
		{
			for (Iterator itor = sViewManagerFactories.iterator(); itor.hasNext(); )
			{
				Factory factory = (Factory)itor.next();
				if (factory.initializeNode(prj, node))
				{
					break;
				}
			}
		}
	}
	/**
	 * @return iterator of node's page flow Link instances
	 * @see #getLinks(int)
	 */
	public
	LinkIterator getLinks()
	{
		return getLinks(0);
	}
	
	/**
	 * Return a file link.
	 * @param options Options, like ONLY_PROJECT_CONTEXT_OPTION
	 * @return Iterator of the node elements of interest.
	 */
	public abstract
	LinkIterator getLinks(int options);
	
	/**
	 * Return the extension string used to map a servlet
	 * @return e.g., <code>.do</code>, <code>.ofact</code>
	 */
	public abstract
	String getServletExtension();
	
	/**
	 * Return the URL link for an action path.
	 * @param path e.g., <code>/registrations</code>.
	 * @return link
	 */
	public
	Link findAction(String path)
	{
		// Searches with an empty context, so only links without a context root match.
		if (path.startsWith(SLASH))
		{
			path = path.substring(1);
		}
		return findLink("", path, Link.ACTION_TARGET);
	}
	
	/**
	 * Return the link for a linked file path.
	 * @param context webapp context, e.g., <code>foo</code>
	 * @param path webapp path, e.g., <code>/registrations/regTypes.jsp</code>
	 * @param type link type, e.g., <code>HTM_TARGET</code> 
	 * @return the discovered link or <code>null</code>
	 */
	public
	Link findLink(String context, String path, int type)
	{
		LinkIterator itor = getLinks();
		for (; itor.hasNext(); )
		{
			Link link = itor.next();
			// Context and path match case-insensitively and the target exactly. Every call scans
			// all links with no options.
			if (link.getContextPath().equalsIgnoreCase(context) &&
				link.getServletPath().equalsIgnoreCase(path) &&
				link.getTarget() == type)
			{
				return link;
			}
		}
		return null;
	}
	
	/**
	 * Add an action link unless it is already present.
	 * @param action Action string.
	 */
	public
	void addAction(String action)
	{
		// Each public mutator checks isReadOnly itself, since each may be called directly.
		if (isReadOnly())
		{
			return;
		}
		if (action.startsWith(SLASH))
		{
			action = action.substring(1);
		}
		// With servlet extension ".do": "/foo/bar.jsp" becomes "foo/bar" with JSP_TARGET, and
		// "foo/list.do" becomes "foo/list" with ACTION_TARGET. "doc.pdf" keeps its extension as
		// OTHER_TARGET. "readme" and "a.js" stay unchanged as ACTION_TARGET.
		int type = Link.ACTION_TARGET;
		if (action.endsWith(JspViewManager.JSP_EXT))
		{
			action = action.substring(0, action.length() - JspViewManager.JSP_EXT.length());
			type = Link.JSP_TARGET;
		}
		else if (action.endsWith(HtmlViewManager.HTML_EXT))
		{
			action = action.substring(0, action.length() - HtmlViewManager.HTML_EXT.length());
			type = Link.HTML_TARGET;
		}
		else if (action.endsWith(HtmlViewManager.HTM_EXT))
		{
			action = action.substring(0, action.length() - HtmlViewManager.HTM_EXT.length());
			type = Link.HTM_TARGET;
		}
		else if (action.endsWith(JspViewManager.UIX_EXT))
		{
			action = action.substring(0, action.length() - JspViewManager.UIX_EXT.length());
			type = Link.UIX_TARGET;
		}
		else if (action.endsWith(getServletExtension()))
		{
			action = action.substring(0, action.length() - getServletExtension().length());
		}
		else
		{
			// any other 3 or 4 letter extension is an other target
			Matcher m = sExtension.matcher(action);
			if (m.matches())
			{
				type = Link.OTHER_TARGET;
			}
		}
		addLink("", action, type);
	}
	
	/**
	 * Add a link to the node unless it is already present.
	 * @param context web context, e.g, <code>foo</code>
	 * @param path webapp path, e.g., <code>/registrations/regTypes</code>
	 * @param type link type, e.g., <code>HTM_TARGET</code> 
	 */
	public
	void addLink(String context, String path, int type)
	{
		if (isReadOnly())
		{
			return;
		}
		
		// Nothing is written when an equal link already exists.
		Link link = findLink(context, path, type);
		if (link == null)
		{
			createLink(context, path, type);
		}
	}
	
	/**
	 * Build the link path with the target's extension and create the link.
	 * @param context Context path.
	 * @param path Servlet path.
	 * @param type Link type.
	 */
	public
	void createLink(String context, String path, int type)
	{
		if (isReadOnly())
		{
			return;
		}
		
		String link = path;
		if (context.length() > 0)
		{
			link = SLASH + context + SLASH + link;
		}
		// OTHER_TARGET and unknown types get no suffix, since such paths keep their extension.
		// Context "app", path "foo" and JSP_TARGET give "/app/foo.jsp".
		switch (type)
		{
		case Link.ACTION_TARGET:
			link += getServletExtension();
			break;
		case Link.JSP_TARGET:
			link += JspViewManager.JSP_EXT;
			break;
		case Link.UIX_TARGET:
			link += HtmlViewManager.UIX_EXT;
			break;
		case Link.HTML_TARGET:
			link += HtmlViewManager.HTML_EXT;
			break;
		case Link.HTM_TARGET:
			link += HtmlViewManager.HTM_EXT;
			break;
		}
		createLink(link);
	}
	
	/**
	 * Abstract functionality for the addition of a link.
	 * @param link new URL link
	 */
	public abstract
	void createLink(String link);
	
	/**
	 * Base class for view manager factories.
	 */
	public abstract static
	class Factory
	{
		/**
		 * Create a view manager for the node.
		 * @param node the node
		 */
		public abstract
		ViewManager createViewManager(Node node, Project project);
		/**
		 * Initialize the node. The default does nothing and return
		 * <code>false</code>. If the method returns <code>true</code>, the
		 * manager will stop notifying all other view manager factories of the
		 * node.
		 *
		 * @param prj  the project
		 * @param node the node
		 */
		public
		boolean initializeNode(Project prj, TextNode node)
		{
			return false;
		}
	}
	
	/**
	 * @return <code>true</code> if the node cannot be modified.
	 */
	public abstract
	boolean isReadOnly();
	
	/**
	 * Matches a final dot followed by three or four letters, such as "x.pdf" or "x.docx" but not
	 * "x.js".
	 */
	private static Pattern sExtension =
		Pattern.compile(".*\\.[A-Za-z][A-Za-z][A-Za-z][A-Za-z]?");
	private static final List sViewManagerFactories = new ArrayList(1);
}
