/*
 * Maps one withdrawal line for JPA, holding a nullable amount and a foreign key column to the memo
 * that lists it.
 */
package entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * A withdrawal line. This side owns the join to the memo that lists it.
 */
@Entity
@Table(name = "withdrawal")
public class Withdrawal implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY means the key is null until insert, and Memosummary joins on this column, so the
     * withdrawal row must be inserted for that join to hold a value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "WithdrawalID")
    private Integer withdrawalID;
    @Column(name = "Amount")
    private Double amount;
    @JoinColumn(name = "MemoNo", referencedColumnName = "MemoNo")
    @ManyToOne
    private Memo memoNo;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Only setter for the memo link; without it the MemoNo column stays null.
     */
    public void setMemoNo(Memo memoNo) {
        this.memoNo = memoNo;
    }
}
