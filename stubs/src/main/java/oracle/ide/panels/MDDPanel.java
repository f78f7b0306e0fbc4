// Stand-in for the IDE host: a Swing master-detail dialog body: a tree of Navigables on the left, the selected one's page on the right.
package oracle.ide.panels;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Each Navigable's page is made once, with its no-argument constructor; it must be a Component
 * and a Traversable. Changing the selected row leaves the current page (onExit) and enters the
 * new one (onEntry); a page that refuses to be left keeps the selection. The tree's root is
 * hidden, so row i is navigable i.
 */
public class MDDPanel extends JPanel implements Traversable
{
  private final Navigable[] _navigables;
  private final Traversable[] _pages;
  private final JTree _tree;
  private final JPanel _pageHolder = new JPanel(new BorderLayout());
  private TraversableContext _context;
  private int _current = -1;
  private boolean _reverting;

  public MDDPanel(Navigable[] navigables)
  {
    super(new BorderLayout());
    _navigables = navigables;
    _pages = new Traversable[navigables.length];
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    for (Navigable navigable : navigables)
    {
      root.add(new DefaultMutableTreeNode(navigable));
    }
    _tree = new JTree(root);
    _tree.setRootVisible(false);
    _tree.setShowsRootHandles(true);
    _tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    _tree.addTreeSelectionListener(new TreeSelectionListener()
    {
      public void valueChanged(TreeSelectionEvent e)
      {
        selectionChanged();
      }
    });
    JScrollPane treeScroll = new JScrollPane(_tree);
    treeScroll.setPreferredSize(new Dimension(180, 400));
    // the divider never leaves the tree narrower than that
    treeScroll.setMinimumSize(treeScroll.getPreferredSize());
    add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroll, _pageHolder), BorderLayout.CENTER);
    if (navigables.length > 0)
    {
      _tree.setSelectionRow(0);
    }
  }

  public void setTree1SelectionRow(int row)
  {
    _tree.setSelectionRow(row);
  }

  /** Expands the tree's rows down to the given depth below the root. */
  public void expandTree1ToDepth(int depth)
  {
    for (int row = 0; row < _tree.getRowCount(); row++)
    {
      if (_tree.getPathForRow(row).getPathCount() - 1 < depth)
      {
        _tree.expandRow(row);
      }
    }
  }

  /** The page shown now, or null before the panel was entered. */
  public Traversable getCurrentPage()
  {
    return _current < 0 ? null : _pages[_current];
  }

  /** Enters the page of the selected row with the dialog's data. */
  public void onEntry(TraversableContext context)
  {
    _context = context;
    _current = -1;
    enter(selectedRow());
  }

  /** Leaves the current page, so its edits go into the dialog's data. */
  public void onExit(TraversableContext context) throws TraversalException
  {
    if (_current >= 0)
    {
      _pages[_current].onExit(context);
    }
  }

  private int selectedRow()
  {
    int[] rows = _tree.getSelectionRows();
    return rows == null || rows.length == 0 ? -1 : rows[0];
  }

  private void selectionChanged()
  {
    int row = selectedRow();
    if (_reverting || _context == null || row == _current || row < 0)
    {
      return;
    }
    try
    {
      onExit(_context);
    }
    catch (TraversalException e)
    {
      e.showMessageDialog(this);
      _reverting = true;
      _tree.setSelectionRow(_current);
      _reverting = false;
      return;
    }
    enter(row);
  }

  private void enter(int row)
  {
    if (row < 0 || row >= _navigables.length)
    {
      return;
    }
    Traversable page = _pages[row];
    if (page == null)
    {
      try
      {
        page = (Traversable)_navigables[row].getPanelClass().getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("Cannot create page " + _navigables[row].getLabel(), e);
      }
      _pages[row] = page;
    }
    page.onEntry(_context);
    _current = row;
    _pageHolder.removeAll();
    _pageHolder.add((Component)page, BorderLayout.CENTER);
    _pageHolder.revalidate();
    _pageHolder.repaint();
  }
}
