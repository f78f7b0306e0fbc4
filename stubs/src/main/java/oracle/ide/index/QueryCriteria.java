// Stand-in for the IDE host: what an index query asks for, as key / value pairs ("file.extension", "xml.root.element").
package oracle.ide.index;

import java.util.LinkedHashMap;

public class QueryCriteria extends LinkedHashMap<String, String>
{
}
