/*
 * Reads struts-config descriptors into StrutsConfigModel through DescriptorIO, with the Struts 1.2
 * public and system IDs. newFromSystemID and newDescriptorIO ignore the system ID they are given
 * and return a new 1.2-bound instance. mapVersionToInt ranks the 1.2 system ID as 1 and every
 * other value as 2.
 */
package oracle.adfdt.controller.struts.legacyModel;

import java.io.IOException;
import java.net.URL;

import oracle.adfdt.controller.struts.StrutsConstants;
import oracle.jdeveloper.deploy.common.DescriptorIO;

/**
 * DescriptorIO for struts-config descriptors.
 ***/

public class StrutsConfigIO extends DescriptorIO implements StrutsConstants
{
    /**
     * Private, so instances come only from newLatest, directly or through newFromSystemID.
     */
    private StrutsConfigIO(String publicID, 
                            String systemID) 
    {
        super(StrutsConfigModel.class, "struts-config", publicID, systemID);

    
    }

    public static StrutsConfigIO newLatest() 
    {
    return new StrutsConfigIO("-//Apache Software Foundation//DTD Struts Configuration 1.2//EN",
                              "http://struts.apache.org/dtds/struts-config_1_2.dtd");    
    }

    public static StrutsConfigIO newFromSystemID(String systemID) 
    {
    // Every system ID maps to the latest version
    return newLatest();
    }

    /**
     * Ignores the model and reports this instance's own system ID.
     */
    protected String getMinimumRequiredVersion(Object model) 
    {
    return getSystemID();
    }

    protected int mapVersionToInt(String systemID) 
    {
    // The literal is the receiver of equals, so a null systemID returns 2 instead of throwing.
    if ("http://struts.apache.org/dtds/struts-config_1_2.dtd".equals(systemID)) 
        return 1; 
    else 
        return 2;
    }

    protected DescriptorIO newDescriptorIO(String systemID) 
    {
    return newFromSystemID(systemID);
    }


    /**
     * Returns the root descriptor element after loading the specified URL.
     ***/
    public StrutsConfigModel loadStrutsConfig(URL url) 
        throws IOException 
    {
        // The cast relies on load producing the StrutsConfigModel class passed to the superclass
        // constructor.
        return (StrutsConfigModel) load(url);
    }
}
