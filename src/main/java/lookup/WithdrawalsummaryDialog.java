/*
 * Lists a customer's active withdrawal documents that still have an unpaid amount, one row per
 * withdrawal number with its billing number, billing date and outstanding total. format() sets the
 * date and amount renderers on columns 2 and 3.
 */
package lookup;

import entity.Withdrawalsummary;

import java.awt.Frame;

import javax.persistence.EntityManager;

import renderer.AmountRenderer;
import renderer.DateRenderer;

public class WithdrawalsummaryDialog extends LookupDialog {
    public WithdrawalsummaryDialog(
            Frame parent,
            String customerCode,
            String filter,
            EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Transaction List");
        query.append("  SELECT withdrawal.WithdrawalNo 'System #' ");
        // The billing number is the withdrawal number with each occurrence of TR replaced by BS.
        query.append("        ,REPLACE(withdrawal.WithdrawalNo,'TR','BS') 'Billing #' ");
        query.append("        ,SalesInvoiceDate 'BS Date' ");
        query.append("        ,SUM(Amount - PaidAmount) 'Amount' ");
        query.append("    FROM withdrawalsummary ");
        query.append("    JOIN customer ");
        query.append("      ON withdrawalsummary.CustomerCode = customer.CustomerCode ");
        query.append("    JOIN withdrawal ");
        query.append("      ON withdrawal.WithdrawalNo = withdrawalsummary.WithdrawalNo ");
        query.append("   WHERE withdrawalsummary.Status = 'A' ");
        query.append("     AND withdrawalsummary.CustomerCode = ? ");
        parameters.add(customerCode);
        // The filter lands inside WHERE, before GROUP BY, so it must start with AND and works on
        // single lines, not totals.
        if (filter != null) {
            query.append(filter);
        }
        query.append("GROUP BY withdrawal.WithdrawalNo ");
        // Keeps only documents with a positive remainder. Lines of 100 paid 40 and 50 paid 50 sum
        // to 60 and are listed, while fully paid documents drop out.
        query.append("HAVING SUM(Amount - PaidAmount) > 0.00 ");
        query.append("ORDER BY DeliveryDate ");


        entityClass = Withdrawalsummary.class;
    }

    @Override
    protected void format() {
        table.getColumnModel().getColumn(2).setCellRenderer(new DateRenderer());
        table.getColumnModel().getColumn(3).setCellRenderer(new AmountRenderer());
    }
}
