// Stand-in for the IDE host: a node whose content is a text buffer, read from and saved to its file.
package oracle.ide.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;

public class TextNode extends Node
{
  private TextBuffer _buffer;
  /** The text as last read or saved, to tell whether the buffer changed. */
  private String _savedText = "";

  /** The buffer, read from the file on first use (empty for a new file). */
  public TextBuffer acquireTextBuffer()
  {
    if (_buffer == null)
    {
      try
      {
        load();
      }
      catch (IOException e)
      {
        _buffer = new TextBuffer();
        _savedText = "";
      }
    }
    return _buffer;
  }

  public void releaseTextBuffer()
  {
  }

  public boolean hasEmptyTextBuffer()
  {
    return acquireTextBuffer().getLength() == 0;
  }

  public boolean isDirty()
  {
    return super.isDirty() || (_buffer != null && !_buffer.getText().equals(_savedText));
  }

  protected void openImpl() throws IOException
  {
    if (_buffer == null)
    {
      load();
    }
  }

  protected void closeImpl() throws IOException
  {
    _buffer = null;
  }

  /** Writes the buffer to the file in the IDE encoding. */
  protected void saveImpl() throws IOException
  {
    String text = acquireTextBuffer().getText();
    OutputStream out = URLFileSystem.openOutputStream(getURL());
    try
    {
      out.write(text.getBytes(IdeUtil.getIdeIanaEncoding()));
    }
    finally
    {
      out.close();
    }
    _savedText = text;
  }

  private void load() throws IOException
  {
    String text = "";
    if (URLFileSystem.exists(getURL()))
    {
      InputStream in = URLFileSystem.openInputStream(getURL());
      try
      {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        text = bytes.toString(IdeUtil.getIdeIanaEncoding());
      }
      finally
      {
        in.close();
      }
    }
    _buffer = new TextBuffer(text);
    _savedText = text;
  }
}
