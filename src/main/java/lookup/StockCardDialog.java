/*
 * Builds and shows a stock card for one item. The constructor writes a SQL query that unions
 * grouped receipts (quantities in) with grouped withdrawals (quantities out), binds the item code
 * once per branch, and orders the rows by date. format() then walks the loaded rows from top to
 * bottom, turns the In and Out columns into a running Balance, and sets renderers and widths. The
 * query text, parameter list, table and date formatter come from LookupDialog, and the parameter
 * list must stay in the same order as the placeholders.
 */
package lookup;

import control.ResultSetTable;

import java.awt.Frame;
import java.util.Date;

import javax.persistence.EntityManager;

import renderer.AmountRenderer;
import renderer.DateRenderer;
import renderer.QuantityRenderer;

public class StockCardDialog extends LookupDialog {
    /**
     * When asOfDate is not null, both branches stop at that day, inclusive. The filter is appended
     * as-is after WHERE 1=1 of the outer query, so it must start with AND and can only use the
     * outer column names.
     */
    public StockCardDialog(Frame parent,
            String filter,
            Date asOfDate,
            String itemCode,
            EntityManager entityManager,
            Date minusSevenDays) {
        super(parent, entityManager);
        setTitle("Stock Card");
        // The outer select names its columns by the first branch's aliases. RequestedBy is left
        // out and never reaches the table. The remaining eleven columns give indexes 0 to 10,
        // which format() relies on: 5 is In, 6 is Out and 7 is Balance.
        query.append("   SELECT  ");
        query.append("              `System #` ");
        query.append("              ,`Date` ");
        query.append("              ,`Supplier/Department` ");
        query.append("              ,`Document #` ");
        query.append("              ,`Description` ");
        query.append("              ,`In` ");
        query.append("              ,`Out` ");
        query.append("              ,`Balance` ");
        query.append("              ,`User` ");
        query.append("              ,`Purpose` ");
        query.append("              ,`No. of Items` ");
        query.append("   FROM ( ");
        query.append("   SELECT receiving.ReceivingNo 'System #' ");
        query.append("         ,DocumentDate as `Date` ");
        query.append("         ,IFNULL(supplier.SupplierName, '') 'Supplier/Department' ");
        query.append("         ,IFNULL(ReceiptNo, '') 'Document #' ");
        query.append("         ,item.ItemDesc 'Description' ");
        query.append("         ,SUM(receiving.ReceivedQuantity) 'In' ");
        query.append("         ,0 'Out' ");
        // Balance comes back as NULL and is filled in later by format(), because the running total
        // depends on the final row order.
        query.append("         ,NULL 'Balance' ");
        query.append("         ,receivingsummary.PreparedBy 'User' ");
        query.append("         ,'' as RequestedBy");
        query.append("         ,receivingsummary.Remarks as 'Purpose' ");
        // Counts every line on the receiving document whatever its item. In, by contrast, sums
        // only this item's lines because of the WHERE on the item code.
        query.append("         ,(SELECT COUNT(*) FROM receiving WHERE receiving.ReceivingNo = receivingsummary.ReceivingNo) AS `No. of Items` ");
        query.append("     FROM receivingsummary ");
        query.append("     JOIN receiving ");
        query.append("       ON receiving.ReceivingNo = receivingsummary.ReceivingNo ");
        query.append("     JOIN item ");
        query.append("       ON item.ItemCode = receiving.ItemCode ");
        query.append("LEFT JOIN supplier ");
        query.append("       ON supplier.SupplierCode = receivingsummary.SupplierCode ");
        query.append("    WHERE item.ItemCode = ? ");
        // First of two item-code bindings. Each ? gets its own entry, in the order it appears in
        // the text.
        parameters.add(itemCode);
        query.append(" AND receivingsummary.status = 'A' ");
        if (asOfDate != null) {
            query.append("      AND DATE(receivingsummary.DocumentDate) <= '").append(sqlDateFormat.format(asOfDate)).append("' ");
        }
        // One row per receiving document, so several lines of the same item on one receipt add up
        // to a single In value.
        query.append(" GROUP BY receiving.ReceivingNo ");
        // UNION ALL keeps duplicate rows. The union takes its column names from the first SELECT,
        // so this branch needs no aliases, but its columns must match that branch in count and
        // order.
        query.append("    UNION ALL ");
        query.append("   SELECT withdrawal.WithdrawalNo ");
        query.append("         ,withdrawalsummary.DocumentDate ");
        query.append("         ,IFNULL(customer.CustomerName, '') ");
        query.append("         ,IFNULL(withdrawalsummary.DocumentNo, '') ");
        query.append("         ,item.ItemDesc 'Description' ");
        query.append("         ,0 ");
        query.append("         ,SUM(withdrawal.ReleasedQuantity) ");
        query.append("         ,NULL ");
        query.append("         ,withdrawalsummary.PreparedBy ");
        query.append("         ,subsidiary.SubsidiaryName ");
        query.append("         ,withdrawalsummary.Remarks ");
        query.append("         ,(SELECT COUNT(*) FROM withdrawal WHERE withdrawal.WithdrawalNo = withdrawalsummary.WithdrawalNo) ");
        query.append("     FROM withdrawalsummary ");
        query.append("     JOIN withdrawal ");
        query.append("       ON withdrawal.WithdrawalNo = withdrawalsummary.WithdrawalNo ");
        query.append("LEFT JOIN receiving ");
        query.append("       ON receiving.ReceivingID = withdrawal.ReceivingID ");
        query.append("LEFT JOIN receivingsummary ");
        query.append("       ON receivingsummary.ReceivingNo = receiving.ReceivingNo ");
        query.append("     JOIN item ");
        // The item is reached through the receiving line the withdrawal points to. The inner join
        // drops any withdrawal whose ReceivingID matches no receiving row, since item.ItemCode is
        // then NULL.
        query.append("       ON item.ItemCode = receiving.ItemCode ");
        query.append("   LEFT  JOIN customer ");
        query.append("       ON customer.CustomerCode = withdrawalsummary.CustomerCode ");
        query.append(" LEFT JOIN subsidiary ");
        query.append("       ON subsidiary.subsidiaryID = withdrawalsummary.EmployeeSubsiID ");
        query.append("    WHERE item.ItemCode = ? ");
        parameters.add(itemCode);
        query.append(" AND withdrawalsummary.status = 'A'");
        if (asOfDate != null) {
            query.append("      AND DATE(withdrawalsummary.DocumentDate) <= '").append(sqlDateFormat.format(asOfDate)).append("' ");
        }
        // Only withdrawal lines with a positive ReceivedQuantity are counted.
        query.append("      AND withdrawal.ReceivedQuantity > 0 ");
        query.append(" GROUP BY withdrawal.WithdrawalNo ");
        query.append("   ) as  t  ");
        // WHERE 1=1 lets the optional filter begin with AND without checking whether it is the
        // first condition.
        query.append("   WHERE 1=1 ");
        if (filter != null) {
            query.append(filter);
        }
        // Rows are sorted by Date only. SQL gives rows that share a date no fixed order, and that
        // order is the one the running balance in format() adds up in.
        query.append("   ORDER BY  Date ");
    }

    @Override
    protected void format() {
        // Running total across rows in display order. For example, In 10, then Out 4, then In 5
        // gives balances 10, 6 and 11.
        double running = 0;
        for (int i = 0; i < table.getRowCount(); i++) {

            if ((table.getValueAt(i, 5) != null)) {
                // Parsing toString() accepts whatever numeric type the driver returned for the
                // SUM.
                running = running + Double.valueOf(table.getValueAt(i, 5).toString());
            }

            if ((table.getValueAt(i, 6) != null)) {
                running = running - Double.valueOf(table.getValueAt(i, 6).toString());
            }

            // The balance is written only on rows with an In or Out value; other rows keep the
            // NULL from the query.
            if ((table.getValueAt(i, 5) != null) || (table.getValueAt(i, 6) != null)) {
                table.setValueAt(running, i, 7);
            }
        }

        AmountRenderer amountRenderer = new AmountRenderer();
        QuantityRenderer quantityRenderer = new QuantityRenderer();
        // Columns 0 to 2 are System #, Date and Supplier/Department; 5 to 7 are In, Out and
        // Balance.
        table.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
        table.getColumnModel().getColumn(5).setCellRenderer(quantityRenderer);
        table.getColumnModel().getColumn(6).setCellRenderer(quantityRenderer);
        table.getColumnModel().getColumn(7).setCellRenderer(quantityRenderer);
        table.getColumnModel().getColumn(0).setPreferredWidth(100);
        table.getColumnModel().getColumn(1).setPreferredWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(150);
        table.doLayout();
    }

    /**
     * Returns the inherited table so code outside the dialog can read its rows, including the
     * computed balances.
     */
    public ResultSetTable getResultSetTable() {
        return table;
    }
}
