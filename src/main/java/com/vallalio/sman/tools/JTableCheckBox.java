/*
 * Swing table model whose rows are Object arrays: the first cell is a Boolean check flag and the
 * second a String. Column headers are named for a check column, login, user name and email.
 * getDataSelect gathers the second cell of every checked row. Column types come from the first
 * row's values, so a Boolean first cell lets JTable draw it as a check box.
 */
package com.vallalio.sman.tools;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class JTableCheckBox extends AbstractTableModel {

    /**
     * Each element must be an Object[] with at least getColumnCount cells.
     */
    private java.util.List<Object> data = new ArrayList<Object>();
    private Integer columnCount;
    private List<String> dataSelect = new ArrayList<String>();

    public JTableCheckBox(Integer columnCount) {
        this.columnCount = columnCount;
    }

    /**
     * The same list is cleared and refilled on each call, so a list returned earlier changes too.
     */
    public List<String> getDataSelect() {
        dataSelect.clear();
        for (Object o : data){
            Object[] line = (Object[])o;
            // A null flag throws NullPointerException when unboxed in the if below.
            Boolean checkBox = (Boolean)line[0];
            if (checkBox)
                    dataSelect.add((String) line[1]);
        }
        return dataSelect;
    }    

    /**
     * The list is replaced without notifying table listeners.
     */
    public void setData(List data) {
        this.data = data;
    }
    public List getData(){
        return data;
    }

    public int getColumnCount(){
       // With no column count set, the model reports 4 columns.
       return columnCount!=null?columnCount:4;
    }

    public JTableCheckBox(List data) {
        this.data = data;
    }

    public JTableCheckBox() {
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public int getRowCount() { return data == null ? 0 : data.size(); }

    /**
     * Writes into the row array in place, then notifies listeners of that one cell.
     */
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        getRecord(rowIndex)[columnIndex] = value;
        super.fireTableCellUpdated(rowIndex, columnIndex);
    }
    
    public Object getValueAt(int rowIndex, int columnIndex) { return getRecord(rowIndex)[columnIndex]; }
    
    /**
     * Every cell is editable, including the login, name and email columns.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }
    
    public Class getColumnClass(int columnIndex) {
        // With no rows, every column reports Object.
        if (data == null || data.size() == 0) {
            return Object.class;
        } else {
            Object o = getValueAt(0, columnIndex);
            return (o == null) ? Object.class : o.getClass();
        }
    }

    private Object[] getRecord(int rowIndex) {
            return (Object[]) data.get(rowIndex);
    }

    /**
     * Columns past 3 get the same blank header as the check column.
     */
    public String getColumnName(int column) {
        String result = "";
        switch (column) {
          case 0: result = " "; break;
          case 1: result = "Login"; break;
          case 2: result = "User name"; break; 
          case 3: result = "Email"; break;

          default : result = " ";
        }
        return result;
      }
}
