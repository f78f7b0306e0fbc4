/*
 * List entry that pairs a project with one of its Struts configuration nodes; the file picker uses
 * it for display and to match selections across rebuilds. Two entries are equal when both the
 * project and the node are equal, and the hash uses the node alone, which is consistent with that
 * equality. getText adds the project's short label only when the multiple-project flag is set.
 */
package oracle.adfdt.controller.struts.addin;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

class StrutsConfigModelElement {
    private Project mProject;
    private StrutsConfigNode mStrutsConfigFile;
    private boolean mMultipleProject = false;

    public StrutsConfigModelElement(Project project, StrutsConfigNode strutsConfigFile) {
        this.mProject = project;
        this.mStrutsConfigFile = strutsConfigFile;
    }

    public boolean equals(Object obj) {
        StrutsConfigModelElement other = (StrutsConfigModelElement) obj;
        return (mProject.equals(other.getProject()) && mStrutsConfigFile.equals(other.getNode())); 
    }

    public int hashCode() {
        return mStrutsConfigFile.hashCode();
    }

    public String toString() {
        return getText();
    }
    
    public Node getNode() {
        return mStrutsConfigFile;
    }
 
    public Project getProject() {
        return mProject;
    }
    
    public String getText() {
        // For example, project P and node N give "P: N" when the flag is set, and "N" otherwise.
        return ((mMultipleProject ? mProject.getShortLabel() + ": " : "")
                    + mStrutsConfigFile.getShortLabel());
    }

    public void setMultipleProject(boolean b) {
        mMultipleProject = b;
    }
}
