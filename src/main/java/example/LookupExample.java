package example;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import lookup.StockCardDialog;
import lookup.WithdrawalsummaryDialog;

/**
 * Opens the stock card of an item, then the open transactions of a customer, and prints the
 * transaction picked. Arguments: item code, customer code.
 */
public class LookupExample {

    public static void main(String[] args) {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("erpPU");
        EntityManager entityManager = emf.createEntityManager();
        new StockCardDialog(null, null, null, args[0], entityManager, null).setVisible(true);
        WithdrawalsummaryDialog transactions = new WithdrawalsummaryDialog(null, args[1], null, entityManager);
        transactions.setVisible(true);
        System.out.println("Picked transaction: " + transactions.getSelectedEntity());
        entityManager.close();
        emf.close();
    }
}
