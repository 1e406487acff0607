/*
 * Keeps named view contexts, each a bundle of handler objects keyed by their interface class, and
 * switches a document between them. A caller builds a type map (createTypeMap seeds the two
 * required entries), adds further handlers, then passes it to addContext, which copies each known
 * handler into a ViewContext stored under the name. lookup reads one handler back out of a named
 * context. activate installs a context on a GraphDocument, notifies that context's cursor handler
 * and refreshes the document. The default context is kept apart from the named map, so lookup and
 * activate never reach it.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DocumentRegistry {
    /**
     * Read-only live view of the keys of contexts, so it reflects later addContext and
     * removeContext calls without being rebuilt.
     */
    Set contextNames;
    /**
     * Maps context name to ViewContext; the map is raw, so nothing checks key or value types at
     * compile time.
     */
    Map contexts;
    /**
     * Only its bendHandler and pathCalculator are set, by the constructor; no other handler field
     * is assigned here.
     */
    private final ViewContext defaultContext = new ViewContext("DEFAULT");

    private DocumentRegistry() {
        this.defaultContext.bendHandler = new DefaultBendHandler();
        this.defaultContext.pathCalculator = new DefaultPathCalculator();
        this.contexts = new HashMap();
        this.contextNames = Collections.unmodifiableSet(this.contexts.keySet());
    }

    /**
     * Returns a new mutable map holding just the two entries addContext insists on, so callers can
     * put more handlers in before registering; each call makes fresh handler instances.
     */
    public Map createTypeMap() {
        Map typeMap = new HashMap();
        typeMap.put(BendHandler.class, new DefaultBendHandler());
        typeMap.put(PathCalculator.class, new DefaultPathCalculator());
        return typeMap;
    }

    /**
     * Keys not listed below are ignored and missing ones leave the field null, except
     * PathCalculator and BendHandler, whose absence throws before anything is stored. Reusing a
     * name replaces the earlier context.
     */
    public void addContext(String name, Map typeMap) {
        ViewContext context = new ViewContext(name);
        context.style = (StyleHandler) typeMap.get(StyleHandler.class);
        context.tools = (ToolHandler) typeMap.get(ToolHandler.class);
        context.router = (RouterHandler) typeMap.get(RouterHandler.class);
        context.selection = (SelectionHandler) typeMap.get(SelectionHandler.class);
        context.history = (HistoryHandler) typeMap.get(HistoryHandler.class);
        context.pathCalculator = (PathCalculator) typeMap.get(PathCalculator.class);
        context.grid = (GridHandler) typeMap.get(GridHandler.class);
        context.hitTestFilter = (HitTestFilter) typeMap.get(HitTestFilter.class);
        context.painter = (PaintHandler) typeMap.get(PaintHandler.class);
        context.editor = (EditHandler) typeMap.get(EditHandler.class);
        context.bendHandler = (BendHandler) typeMap.get(BendHandler.class);
        context.canvas = (CanvasHandler) typeMap.get(CanvasHandler.class);
        context.layout = (LayoutHandler) typeMap.get(LayoutHandler.class);
        context.cursor = (CursorHandler) typeMap.get(CursorHandler.class);
        context.magnifier = (MagnifierHandler) typeMap.get(MagnifierHandler.class);
        context.observer = (ObserverHandler) typeMap.get(ObserverHandler.class);
        if (context.pathCalculator == null) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        } else if (context.bendHandler == null) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        } else {
            this.contexts.put(name, context);
        }
    }

    /**
     * Returns null both for an unknown context name and for a class not listed below; matching is
     * by exact class identity, so passing an implementation class or subinterface finds nothing.
     */
    public Object lookup(String contextName, Class service) {
        ViewContext context = (ViewContext) this.contexts.get(contextName);
        if (context == null) {
            return null;
        }
        if (service == StyleHandler.class) {
            return context.style;
        }
        if (service == ToolHandler.class) {
            return context.tools;
        }
        if (service == RouterHandler.class) {
            return context.router;
        }
        if (service == SelectionHandler.class) {
            return context.selection;
        }
        if (service == HistoryHandler.class) {
            return context.history;
        }
        if (service == PathCalculator.class) {
            return context.pathCalculator;
        }
        if (service == GridHandler.class) {
            return context.grid;
        }
        if (service == HitTestFilter.class) {
            return context.hitTestFilter;
        }
        if (service == PaintHandler.class) {
            return context.painter;
        }
        if (service == EditHandler.class) {
            return context.editor;
        }
        if (service == BendHandler.class) {
            return context.bendHandler;
        }
        if (service == CanvasHandler.class) {
            return context.canvas;
        }
        if (service == LayoutHandler.class) {
            return context.layout;
        }
        if (service == CursorHandler.class) {
            return context.cursor;
        }
        if (service == MagnifierHandler.class) {
            return context.magnifier;
        }
        if (service == ObserverHandler.class) {
            return context.observer;
        }
        return null;
    }

    ViewContext getDefaultContext() {
        return this.defaultContext;
    }

    /**
     * Throws for an unknown name; activating the context the document already has does nothing, so
     * no notification or refresh happens then. The context is set before the cursor handler is
     * told, so the handler sees the new context on the document.
     */
    public void activate(GraphDocument document, String contextName) {
        ViewContext context = (ViewContext) this.contexts.get(contextName);
        if (context == null) {
            throw new IllegalArgumentException();
        } else if (GraphDocument.getContext(document) != context) {
            GraphDocument.setContext(document, context);
            if (GraphDocument.getContext(document).cursor != null) {
                GraphDocument.getContext(document).cursor.contextChanged(document);
            }
            document.refresh();
        }
    }

    public Set getContextNames() {
        return this.contextNames;
    }

    /**
     * Only removes the map entry; nothing here touches documents that had this context activated.
     */
    public void removeContext(String key) {
        this.contexts.remove(key);
    }

    /**
     * The marker argument is ignored; this only runs the private constructor.
     */
    DocumentRegistry(AccessMarker marker) {
        this();
    }
}
