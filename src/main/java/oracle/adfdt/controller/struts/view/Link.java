package oracle.adfdt.controller.struts.view;

/**
 * Base class for LinkIterator links.
 */
public
abstract class Link
{
	/**
	 * value for HTML link types.
	 */
	public static final int HTML_LINK_TYPE = 100;
	
	/**
	 * Value for form link types.
	 */
	public static final int FORM_TYPE = HTML_LINK_TYPE + 1;
	
	/**
	 * Value for HTML anchor types.
	 */
	public static final int ANCHOR_TYPE = HTML_LINK_TYPE + 2;
	
	/**
	 * value for HTML form types.
	 */
	public static final int HTML_FORM_TYPE = HTML_LINK_TYPE + 3;
	
	/**
	 * Value for UIX form types.
	 */
	public static final int UIX_FORM_TYPE = HTML_LINK_TYPE + 4;
	
	/**
	 * Value for UIX link types.
	 */
	public static final int UIX_LINK_TYPE = HTML_LINK_TYPE + 5;
	
	/**
	 * Value for Logic forward actions.
	 */
	public static final int LOGIC_FORWARD_TYPE = HTML_LINK_TYPE + 6;
	
	/**
	 * Value for Struts action targets.
	 */
	public static final int ACTION_TARGET = 200;
	
	/**
	 * Value for jsp targets.
	 */
	public static final int JSP_TARGET = ACTION_TARGET + 1;
	
	/**
	 * Value for htm targets.
	 */
	public static final int HTM_TARGET = ACTION_TARGET + 2;
	
	/**
	 * Value for html targets.
	 */
	public static final int HTML_TARGET = ACTION_TARGET + 3;
	
	/**
	 * Value for UIX targets.
	 */
	public static final int UIX_TARGET = ACTION_TARGET + 4;
	
	/**
	 * Value for other targets.
	 */
	public static final int OTHER_TARGET = ACTION_TARGET + 5;
	
	/**
	 * Return the context path for this link.
	 * @return Context path.
	 */
	public
	String getContextPath()
	{
		return mContextPath;
	}
	
	/**
	 * Return the stored servlet mapping extension.
	 * @return Servlets extension.
	 */
	public final
	String getServletExtension()
	{
		// Delegates to the owning iterator, so every link from one iterator reports the same
		// extension.
		return mIterator.getServletExtension();
	}
	
	/**
	 * Return the servlet path portion of this link.
	 * @return Servlet path.
	 */
	public
	String getServletPath()
	{
		return mServletPath;
	}
	
	/**
	 * Get the target stored for this link. It will be set of one of the
	 * *TARGET constants defined by this class. For example,
	 * ACTION_TARGET, HTML_TARGET, etc.
	 * @return Destination target.
	 */
	public
	int getTarget()
	{
		return mTarget;
	}
	
	/**
	 * Get this link's type. It will be set to one of the *_TYPE constants
	 * defined by this class. For examples, HTML_LINK_TYPE, FORM_TYPE, etc.
	 * @return Link type.
	 */
	public
	int getType()
	{
		return mType;
	}
	
	/**
	 * Set the context path property.
	 * @param contextPath New context path.
	 */
	public
	void setContextPath(String contextPath)
	{
		// The context path must not be null. One leading slash is dropped, so "/app" is stored as
		// "app".
		if (contextPath.startsWith("/"))
		{
			contextPath = contextPath.substring(1);
		}
		mContextPath = contextPath;
		
		// Each setter stores the value first and then calls setNode, so the subclass writes the
		// updated fields back to its node.
		setNode();
	}
	
	/**
	 * Set the servlet path.
	 * @param servletPath New servlet path.
	 */
	public
	void setServletPath(String servletPath)
	{
		// Same rule as setContextPath: null is not accepted and one leading slash is removed.
		if (servletPath.startsWith("/"))
		{
			servletPath = servletPath.substring(1);
		}
		mServletPath = servletPath;
		
		setNode();
	}
	
	/**
	 * Set the target property
	 * @param newTarget New target value.
	 */
	public
	void setTarget(int newTarget)
	{
		mTarget = newTarget;
		
		setNode();
	}
	
	/**
	 * Set the type property
	 * @param newType New type value.
	 */
	public
	void setType(int newType)
	{
		mType = newType;
	
		setNode();
	}
	
	/**
	 * Return this link as a string.
	 * @return String representation.
	 */
	public
	String toString()
	{
		return "{" + getContextPath() + ", " + getServletPath() + ", " + getType() + ", " + getTarget() + "}";
	}
	
	/**
	 * Return flag indicated if the source of this link is included from
	 * another file.
	 * @return <code>true</code> if file is included.
	 */
	public
	boolean isIncluded()
	{
		return false;
	}
	
	/**
	 * Contruct this instance
	 * @param iter Owning list.
	 * @param context Link context
	 * @param servlet Servlet path.
	 * @param type Type of link.
	 * @param target target of link.
	 */
	protected
	Link(LinkIterator iter, String context, String servlet, int type,
		 int target)
	{
		// Values are stored as given, with no slash stripping and no setNode call.
		mIterator = iter;
		mContextPath = context;
		mServletPath = servlet;
		mType = type;
		mTarget = target;
	}
	
	/**
	 * Set the node portion of this link.
	 */
	protected
	abstract
	void setNode();
	
	/**
	 * Create a action string from the stored context path and servlet path.
	 * @return Action link.
	 */
	protected
	String getAction()
	{
		String context = getContextPath();
		String servletPath = getServletPath();
		String action = servletPath;
		// With context "app" and servlet path "foo/bar" the result is "/app/foo/bar". With an
		// empty context it is just "foo/bar", with no leading slash.
		if (context.length() > 0)
		{
			action = "/" + context + "/" + servletPath;
		}
		return action;
	}
	
	private LinkIterator mIterator;
	private String mContextPath;
	private String mServletPath;
	private int mType;
	private int mTarget;
}
