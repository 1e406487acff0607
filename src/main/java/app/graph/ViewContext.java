/*
 * Named bundle of per-view settings and models. Only name is fixed at construction; the other
 * fields are package-visible and stay null until assigned.
 */
package app.graph;

final class ViewContext
{
    ViewContext(String name)
    {
        this.name = name;
    }

    final String name;

    SelectionHandler selection;
    ToolHandler tools;
    LayoutHandler layout;
    StyleHandler style;
    CanvasHandler canvas;
    RouterHandler router;
    HistoryHandler history;

    PathCalculator pathCalculator;
    GridHandler grid;
    BendHandler bendHandler;
    HitTestFilter hitTestFilter;
    PaintHandler painter;
    EditHandler editor;
    CursorHandler cursor;
    MagnifierHandler magnifier;
    ObserverHandler observer;
}
