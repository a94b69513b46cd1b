package com.vallalio.sman;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out on a grid of equal cells, like graph paper. Each component is added with a
 * java.awt.Rectangle in cells: x and y of its top left cell, width and height in cells. The gaps
 * lie between the cells and around the grid.
 */
public class GraphPaperLayout implements LayoutManager2 {

    private final Dimension gridSize;
    private final int hgap;
    private final int vgap;
    private final Map<Component, Rectangle> constraints = new HashMap<Component, Rectangle>();

    /**
     * @param gridSize number of columns (width) and rows (height)
     * @param hgap horizontal gap in pixels
     * @param vgap vertical gap in pixels
     */
    public GraphPaperLayout(Dimension gridSize, int hgap, int vgap) {
        // The edges code divides by the number of cells, so a grid with no columns or no rows is
        // refused here.
        if (gridSize.width <= 0 || gridSize.height <= 0) {
            throw new IllegalArgumentException("The grid needs at least one column and one row");
        }
        // The size is copied, so later changes to the caller's Dimension leave the grid unchanged.
        this.gridSize = new Dimension(gridSize);
        this.hgap = hgap;
        this.vgap = vgap;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof Rectangle) {
            // The Rectangle is copied, so the caller can reuse its own Rectangle for the next
            // component.
            constraints.put(comp, new Rectangle((Rectangle) constraint));
        } else if (constraint != null) {
            // A null constraint is accepted and ignored: that component gets no place on the grid.
            throw new IllegalArgumentException("GraphPaperLayout takes a Rectangle in grid cells");
        }
    }

    /**
     * A component added without a Rectangle has no place on the grid and is not laid out.
     */
    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layoutSize(parent, true);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layoutSize(parent, false);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    /**
     * Nothing is cached between passes, so there is nothing to reset.
     */
    public void invalidateLayout(Container target) {
    }

    /**
     * The cell is made large enough for every component's preferred (or minimum) size spread over
     * the cells it spans.
     */
    private Dimension layoutSize(Container parent, boolean preferred) {
        // The tree lock keeps the component list and the sizes steady for the whole pass.
        synchronized (parent.getTreeLock()) {
            int cellWidth = 0;
            int cellHeight = 0;
            for (Component comp : parent.getComponents()) {
                Rectangle r = constraints.get(comp);
                if (r == null) {
                    continue;
                }
                Dimension d = preferred ? comp.getPreferredSize() : comp.getMinimumSize();
                // A span of zero or fewer cells counts as one, so the division below never divides
                // by zero.
                int w = Math.max(r.width, 1);
                int h = Math.max(r.height, 1);
                // This is a ceiling division after taking out the gaps inside the span. Example:
                // width 101 over 3 cells with hgap 5 gives (101 - 10 + 2) / 3 = 31 pixels per
                // cell. A negative result is dropped by the max with the running value, which
                // starts at 0.
                cellWidth = Math.max(cellWidth, (d.width - (w - 1) * hgap + w - 1) / w);
                cellHeight = Math.max(cellHeight, (d.height - (h - 1) * vgap + h - 1) / h);
            }
            Insets insets = parent.getInsets();
            // The total holds one more gap than cells, because gaps also lie before the first cell
            // and after the last.
            return new Dimension(
                    insets.left + insets.right + gridSize.width * cellWidth + (gridSize.width + 1) * hgap,
                    insets.top + insets.bottom + gridSize.height * cellHeight + (gridSize.height + 1) * vgap);
        }
    }

    /**
     * Shares the parent's inner size out among the cells, the pixels left over by the division
     * spread evenly among them.
     */
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int[] xs = edges(parent.getWidth() - insets.left - insets.right, gridSize.width, hgap, insets.left);
            int[] ys = edges(parent.getHeight() - insets.top - insets.bottom, gridSize.height, vgap, insets.top);
            for (Component comp : parent.getComponents()) {
                Rectangle r = constraints.get(comp);
                if (r == null) {
                    continue;
                }
                // Each cell index is clamped to 0..cells so it always indexes the edges array. A
                // span that lies wholly off the grid collapses to zero size at the border.
                int x1 = clamp(r.x, gridSize.width);
                int x2 = clamp(r.x + r.width, gridSize.width);
                int y1 = clamp(r.y, gridSize.height);
                int y2 = clamp(r.y + r.height, gridSize.height);
                // edges[x2] lies one gap past the span's last cell, so that gap is subtracted. An
                // empty span (x2 == x1) has no gap to subtract. The max keeps the size from going
                // negative.
                comp.setBounds(xs[x1], ys[y1],
                        Math.max(0, xs[x2] - xs[x1] - gap(x2, x1, hgap)),
                        Math.max(0, ys[y2] - ys[y1] - gap(y2, y1, vgap)));
            }
        }
    }

    /**
     * edges[i] is where cell i starts; edges[cells] is one gap past the end of the last cell.
     */
    private static int[] edges(int size, int cells, int gap, int offset) {
        // This is the room left for the cells once all cells + 1 gaps are taken. It is 0 when the
        // parent is too small, so every cell is then 0 wide.
        int free = Math.max(0, size - (cells + 1) * gap);
        int[] result = new int[cells + 1];
        for (int i = 0; i <= cells; i++) {
            // The cumulative integer share spreads the leftover pixels. Example: 10 free pixels
            // over 3 cells gives shares 0, 3, 6, 10, so the cells are 3, 3 and 4 wide. The long
            // keeps free * i from overflowing.
            result[i] = offset + gap + i * gap + (int) ((long) free * i / cells);
        }
        return result;
    }

    private static int gap(int end, int start, int gap) {
        return end > start ? gap : 0;
    }

    private static int clamp(int cell, int cells) {
        return Math.max(0, Math.min(cell, cells));
    }
}
