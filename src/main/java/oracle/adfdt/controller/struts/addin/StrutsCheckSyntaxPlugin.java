/*
 * Runs an extra, metadata-driven validation pass over a parsed XML document for the syntax checker
 * by walking every element depth first and handing it, and each of its attributes, with its
 * grammar definition to the model's metadata resolver. The error handler built into the validation
 * context turns each reported ValidationException's invalid node into a one-based line and column
 * before writing it to the check-syntax log. The source node's text buffer is acquired for the
 * whole walk and released in a finally block, so the handler reads offsets against a buffer held
 * throughout.
 */
package oracle.adfdt.controller.struts.addin;

import java.util.HashMap;

import oracle.bali.xml.addin.CheckSyntaxLog;
import oracle.bali.xml.addin.CheckSyntaxPlugin;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.DomModel;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.metadata.grammar.GrammarUtils;
import oracle.bali.xml.model.ModelValidationContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.validator.PerValidationState;
import oracle.bali.xml.validator.ValidationException;
import oracle.ide.Context;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

public class StrutsCheckSyntaxPlugin implements CheckSyntaxPlugin
{
  public StrutsCheckSyntaxPlugin(Class<?> nodeClass)
  {
    // Node classes that are not XMLSourceNode subtypes are rejected at construction with
    // IllegalArgumentException.
    if (!XMLSourceNode.class.isAssignableFrom(nodeClass))
    {
      throw new IllegalArgumentException(
        "nodeClass must be an instance of XMLSourceNode");
    }
    _nodeClass = nodeClass;
  }
  
  public void performCustomValidation(Context ideContext,
    XMLSourceNode xmlSourceNode, Document document,
    CheckSyntaxLog checkSyntaxLog)
  {
    // A null source node or a null document ends the check without logging anything.
    if (xmlSourceNode ==  null)
    {
      return;
    }

    JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(ideContext);
    XmlModel model = xmlContext.getModel();
    XmlMetadataResolver metadataResolver = model.getXmlMetadataResolver();
    GrammarResolver grammarResolver = xmlContext.getGrammarResolver();
        
    if (document == null)
    {
      return;
    }

    Element e = document.getDocumentElement();
    
    // Each acquire is paired with the single release in the finally block, even when validation
    // throws.
    TextBuffer textBuffer = xmlSourceNode.acquireTextBuffer();
    try
    {
      ErrorHandler handler = new ValidationExceptionAdapter(checkSyntaxLog,
        model.getDomModel(), textBuffer);
      // A fresh map and PerValidationState are made on every call, so no state carries over
      // between checks, while one pair is shared by the entire recursive walk.
      ModelValidationContext validationContext =
        new ModelValidationContext(model,
          new HashMap<Object, Object>(),
          handler);
      PerValidationState validationState = new PerValidationState();
      
      validateElement(model, validationContext, validationState,
        grammarResolver, metadataResolver, e);
    }
    finally
    {
      xmlSourceNode.releaseTextBuffer();
    }
  }

  private void validateElement(XmlModel model,
    ModelValidationContext validationContext,
    PerValidationState validationState, GrammarResolver grammarResolver,
    XmlMetadataResolver metadataResolver, 
    Element e)
  {
    XmlKey elementKey = model.getNodeXmlKey(e);
    // The grammar lookup is keyed by the node's XmlKey and cast to ElementDef.
    ElementDef elementDef = (ElementDef)
      GrammarUtils.getGrammarComponent(grammarResolver, elementKey);
    
    // The element is validated before its attributes and children, so a parent's reports come
    // before those of its descendants.
    metadataResolver.performAdditionalValidation(validationContext,
      validationState, e, elementDef, elementKey, 0, true);
      
    NamedNodeMap attrMap = e.getAttributes();
    if (attrMap != null)
    {
      int length = attrMap.getLength();
      for (int i = 0; i < length; i++)
      {
        Attr ca = (Attr) attrMap.item(i);
        // Null attribute entries are skipped.
        if (ca != null)
        {
          XmlKey attrKey = model.getNodeXmlKey(ca);
          AttributeDef attrDef = (AttributeDef)
            GrammarUtils.getGrammarComponent(grammarResolver, attrKey);

          metadataResolver.performAdditionalValidation(validationContext,
            validationState, ca, attrDef, attrKey, 0);
        }
      }
    }
    
    // Only element children are recursed into, and recursion depth equals the document's nesting
    // depth.
    for (Node child = e.getFirstChild(); child != null;
      child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        validateElement(model, validationContext, validationState,
          grammarResolver, metadataResolver, (Element) child);
      }
    }
  }
  
  private class ValidationExceptionAdapter implements ErrorHandler
  {
    public ValidationExceptionAdapter(CheckSyntaxLog log, DomModel domModel,
      TextBuffer textBuffer)
    {
      _log = log;
      _domModel = domModel;
      _textBuffer = textBuffer;
      // The line map is taken once here and relies on the buffer staying acquired while the
      // handler is in use.
      _lineMap = textBuffer.getLineMap();
    }
    
    public void fatalError(SAXParseException e)
    {
      // Fatal errors are logged as ordinary errors and are not rethrown.
      error(e);
    }
    
    public void error(SAXParseException e)
    {
      if (e instanceof ValidationException)
      {
        ValidationException v = (ValidationException) e;
        int lineNumber = 0;
        int columnNumber = 0;
        
        Node invalidNode = v.getInvalidNode();
        if (invalidNode != null)
        {
          int offset = _domModel.getTextOffset(
            DomPositionFactory.before(invalidNode));
          
          if (offset >= 0 && offset < _textBuffer.getLength())
          {
            lineNumber = _lineMap.getLineFromOffset(offset);
            columnNumber = offset - _lineMap.getLineStartOffset(lineNumber);
            lineNumber++;
            columnNumber++;
          }
        }
        
        _log.error(v.getLocalizedMessage(), lineNumber, columnNumber);
      }
      else
      {
        // Other parse exceptions are logged with the location they already carry.
        _log.error(e);
      }
    }
    
    public void warning(SAXParseException e)
    {
      // Warnings take the same offset-to-position path as errors but go to the log as warnings.
      if (e instanceof ValidationException)
      {
        ValidationException v = (ValidationException) e;
        int lineNumber = 0;
        int columnNumber = 0;
        
        Node invalidNode = v.getInvalidNode();
        if (invalidNode != null)
        {
          int offset = _domModel.getTextOffset(
            DomPositionFactory.before(invalidNode));
          
          if (offset >= 0 && offset < _textBuffer.getLength())
          {
            lineNumber = _lineMap.getLineFromOffset(offset);
            columnNumber = offset - _lineMap.getLineStartOffset(lineNumber);
            lineNumber++;
            columnNumber++;
          }
        }
        
        _log.warning(v.getLocalizedMessage(), lineNumber, columnNumber);
      }
      else
      {
        _log.warning(e);
      }
    }
    
    private final CheckSyntaxLog _log;
    private final DomModel       _domModel;
    private final TextBuffer     _textBuffer;
    private final LineMap        _lineMap;
  }
  
  private Class _nodeClass;
}
