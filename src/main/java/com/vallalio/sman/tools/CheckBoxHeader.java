package com.vallalio.sman.tools;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * A check box drawn in a column header. A click on that header toggles it and so informs the
 * item listener, e.g. a CheckBoxListener that ticks every row.
 */
public class CheckBoxHeader extends JCheckBox implements TableCellRenderer {

    /**
     * Model index of the column this header is drawn in; -1 until first drawn.
     */
    private int column = -1;

    /**
     * One listener object per check box header, so the hook below can recognise its own listener
     * by identity and never add it twice.
     */
    private final MouseListener clicks = new HeaderClicks();

    /**
     * Clicks on the table header; one hooked per table header at a time.
     */
    private class HeaderClicks extends MouseAdapter {
        public void mouseClicked(MouseEvent e) {
            JTableHeader header = (JTableHeader) e.getSource();
            JTable table = header.getTable();
            int viewColumn = header.columnAtPoint(e.getPoint());
            // columnAtPoint gives -1 outside every column. Comparing model indexes keeps the match
            // right after the user drags columns into a new order.
            if (viewColumn != -1 && table.convertColumnIndexToModel(viewColumn) == column) {
                doClick();
                // The check box is only a renderer, not a live component in the header, so its new
                // state shows only once the header repaints.
                header.repaint();
            }
        }
    }

    public CheckBoxHeader(ItemListener itemListener) {
        addItemListener(itemListener);
        setHorizontalAlignment(CENTER);
        setBorderPainted(true);
    }

    /**
     * Hooks this header to the table's header on first use, unhooking any check box header the
     * table had before (a new model gets a new one).
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        if (table != null) {
            // Refreshed on every paint, so the stored index follows the column if it is moved.
            this.column = table.convertColumnIndexToModel(column);
            JTableHeader header = table.getTableHeader();
            if (header != null) {
                boolean hooked = false;
                // This method runs on every header repaint. Adding the listener each time would
                // stack copies, and two copies would toggle twice per click and cancel out.
                for (MouseListener l : header.getMouseListeners()) {
                    if (l == clicks) {
                        hooked = true;
                    } else if (l instanceof HeaderClicks) {
                        // Listeners left by other check box headers on this table are dropped, so
                        // only this header reacts to clicks.
                        header.removeMouseListener(l);
                    }
                }
                if (!hooked) {
                    header.addMouseListener(clicks);
                }
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        // Set even without a table, so the check box always looks like a header cell.
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return this;
    }
}
