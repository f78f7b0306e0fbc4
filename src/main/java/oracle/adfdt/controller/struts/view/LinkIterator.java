package oracle.adfdt.controller.struts.view;

import java.util.regex.Pattern;

import oracle.adfdt.controller.struts.util.Utils;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.dt.DeploymentProfiles;
import oracle.jdeveloper.deploy.dt.Profile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdeveloper.model.J2eeSettings;

/**
 * Base class used to provide iteration over links in a document.
 */
public abstract
class LinkIterator
{
	public static final int ONLY_PROJECT_CONTEXT_OPTION = 1;
	
	/**
	 * Returns <code>true</code> if more links can be found in this document.
	 * @return Link available indicator.
	 */
	public
	boolean hasNext()
	{
		// mLink starts null, so this returns false until a subclass has called nextNode once.
		return mLink != null;
	}
	
	/**
	 * Return the next link.
	 * @return Next link.
	 */
	public
	Link next()
	{
		Link link = null;
		if (mLink != null)
		{
			link = mLink;
			// Advances before returning, so hasNext already knows whether another link follows.
			// Returns null once exhausted.
			nextNode();
		}
		return link;
	}
	
	/**
	 * Construct this instance.
	 * @param project Owning project.
	 * @param options Options bits.
	 */
	protected
	LinkIterator(Project project, int options)
	{		
		if (project != null)
		{
			DeploymentProfiles profiles = DeploymentProfiles.getInstance(project);
			Profile[] profileArray = profiles.getProfiles();
			for (int i = 0; i < profileArray.length; i++)
			{
				// The first WAR profile's context root wins. An empty or missing one falls back to
				// the project's J2EE web context root.
				if (profileArray[i] instanceof WarProfile)
				{
					mProjectContext = ((WarProfile)profileArray[i]).getContextRoot();
					break;
				}
			}
			
			if ((mProjectContext == null) ||
			    "".equals(mProjectContext))
			{
				mProjectContext = J2eeSettings.getInstance(project).getJ2eeWebContextRoot();
			}
				   
			if (mProjectContext.startsWith("/"))
			{
				mProjectContext = mProjectContext.substring(1);
			}
			
			// Stored without a leading slash and in lower case. With no project it stays "" and
			// the extension ".do".
			mProjectContext = mProjectContext.toLowerCase();
			// Without a web.xml the extension stays ".do".
			if (Utils.getServletExtension(project) != null)
				mServletExtension = Utils.getServletExtension(project);
		}
		mOptions = options;
	}
	
	/**
	 * Create a link.
	 * @param node Document node.
	 * @param context Context root.
	 * @param path Servlet path.
	 * @param type Link type.
	 * @param target Target type.
	 * @return Base link.
	 */
	protected
	abstract
	Link createLink(Object node, String context, String path, int type,
					int target);
	
	/**
	 * @return extension mapping for servlets.
	 */
	public final
	String getServletExtension()
	{
		return mServletExtension;
	}
	/**
	 * Return the next node that we need to process.
	 * @return Next node.
	 */
	protected
	abstract
	Object nextNodeFromIterator();
	
	/**
	 * Process the current node found in the iteration.
	 * @param node Current doc node.
	 * @return Link from this node.
	 */
	protected
	abstract
	Link processNode(Object node);

	/**
	 * Split an action locator into context and servlet path, classify its
	 * target by extension and create the link for it.
	 * @param node Document node.
	 * @param locator Action locator.
	 * @param type Link type.
	 * @return Created link, or <code>null</code> if the locator is not usable.
	 */
	protected final
	Link processTypedActionNode(Object node, String locator, int type)
	{
		// Example: "/app/foo/bar.do?x=1" drops the query, splits into context "app" and path
		// "foo/bar.do", becomes ACTION_TARGET, and the path ends as "foo/bar".
		if ((locator == null) || (locator.length() == 0))
		{
			return null;
		}
		String context = "";
		String path = "";
		int i;
		int target = -1;
		if (locator.startsWith(".") || sProtocol.matcher(locator).matches())
		{
			return null;
		}
		else if ((i = locator.indexOf('?', 1)) >= 0)
		{
			locator = locator.substring(0, i);
		}
		
		if (locator.startsWith("/"))
		{
			// If this action locator contains more than one '/', separate the
			// context root from the servlet path.
			if ((i = locator.indexOf('/', 1)) > 0)
			{
				context = locator.substring(1, i);
				path = locator.substring(i + 1);
			}
			else
			{
				path = locator.substring(1);
			}
			
			// When restricted to the project context, skip links to other
			// contexts.
			if (((mOptions & ONLY_PROJECT_CONTEXT_OPTION) != 0) &&
			    !context.equals(mProjectContext))
			{
				// The comparison is case-sensitive against the lowercased project context, so
				// "/App/x.do" is skipped when the project context is "app".
				return null;
			}
		}
		else
		{
			path = locator;
		}
		
		int lastDot = path.lastIndexOf('.');
		// && binds tighter than ||. The servlet extension alone makes an action, and so does a
		// dot-free path for the HTML link, HTML form and logic forward types.
		if (path.endsWith(mServletExtension) ||
			(lastDot < 0) &&
			((type == Link.HTML_FORM_TYPE) ||
			 (type == Link.LOGIC_FORWARD_TYPE) ||
			 (type == Link.HTML_LINK_TYPE)))
		{
			target = Link.ACTION_TARGET;
		}
		else if (path.endsWith(ViewManager.JSP_EXT))
		{
			target = Link.JSP_TARGET;
		}
		else if (path.endsWith(ViewManager.UIX_EXT))
		{
			target = Link.UIX_TARGET;
		}
		else if (path.endsWith(ViewManager.HTML_EXT))
		{
			target = Link.HTML_TARGET;
		}
		else if (path.endsWith(ViewManager.HTM_EXT))
		{
			target = Link.HTM_TARGET;
		}
		else
		{
			target = Link.OTHER_TARGET;
		}
		
		// Only recognised targets lose their extension, so "doc.pdf" stays "doc.pdf" as
		// OTHER_TARGET.
		if ((lastDot > 0) && (target != Link.OTHER_TARGET))
		{
			path = path.substring(0, lastDot);
		}
		
		return (target >= 0) ? createLink(node, context, path, type, target) : null;
	}

	/**
	 * Advance to the next link in this document.
	 */
	protected final
	void nextNode()
	{
		Object node;
		mLink = null;
		do
		{
			// Nodes for which processNode returns null are skipped. The loop ends only on a link
			// or when the underlying iterator returns null.
			if ((node = nextNodeFromIterator()) == null)
			{
				mLink = null;
				break;
			}
			mLink = processNode(node);
		} while (mLink == null);
	}
	
	private String mProjectContext = "";
	private Link mLink;
	private String mServletExtension = ".do";
	private int mOptions;
	private static Pattern sProtocol = Pattern.compile("[A-Za-z]+://.*");
}
