/*
 * Maps one memo line for JPA, with a generated key, two nullable amounts and two foreign keys, one
 * to the memo and one to a withdrawal row. The boxed Double fields let an amount be null, and the
 * memo tests expect such nulls to be skipped when the memo sums its lines.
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
 * A memo line: its adjustment, its amount and the withdrawal it adjusts. This side owns the join
 * to the memo.
 */
@Entity
@Table(name = "memosummary")
public class Memosummary implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "MemosummaryID")
    private Integer memosummaryID;
    /**
     * The MemoNo column is written from this field, so a line whose memo is never set is stored
     * without one.
     */
    @JoinColumn(name = "MemoNo", referencedColumnName = "MemoNo")
    @ManyToOne
    private Memo memoNo;
    @Column(name = "AdjustmentAmount")
    private Double adjustmentAmount;
    @Column(name = "Amount")
    private Double amount;
    /**
     * Joins on WithdrawalID; the withdrawal row it points at has its own MemoNo link, set
     * separately.
     */
    @JoinColumn(name = "WithdrawalID", referencedColumnName = "WithdrawalID")
    @ManyToOne
    private Withdrawal withdrawal;

    public void setMemoNo(Memo memoNo) {
        this.memoNo = memoNo;
    }

    public Double getAdjustmentAmount() {
        return adjustmentAmount;
    }

    public void setAdjustmentAmount(Double adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Withdrawal getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(Withdrawal withdrawal) {
        this.withdrawal = withdrawal;
    }
}
