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

    SelectionModel selection;
    ToolSet tools;
    LayoutSettings layout;
    StyleSettings style;
    CanvasSettings canvas;
    EdgeRouter router;
    EditHistory history;

    ZoomSettings zoom;
    GridModel grid;
    GridSettings gridSettings;
    ViewportSettings viewport;
    PainterSettings painter;
    EditorSettings editor;
    CursorSettings cursor;
    MagnifierSettings magnifier;
    ViewObserver observer;
}
