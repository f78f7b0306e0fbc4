// Stand-in for the IDE host: the source (text) editor; the default editor of a node that has no other.
package oracle.ide.ceditor;

import oracle.ide.editor.Editor;

public class CodeEditor extends Editor
{
}
