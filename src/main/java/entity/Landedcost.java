/*
 * Maps one line of a landed-cost summary for JPA, with a database-generated key and a foreign key
 * column that holds the summary's LandedcostSummaryNo.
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
 * A line of a landed-cost summary. This side owns the join to the summary.
 */
@Entity
@Table(name = "landedcost")
public class Landedcost implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IDENTITY leaves this null until the insert runs, so a new line cannot be told apart by its
     * key before it is flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "LandedcostID")
    private Integer landedcostID;
    @JoinColumn(name = "LandedcostSummaryNo", referencedColumnName = "LandedcostSummaryNo")
    @ManyToOne
    private Landedcostsummary landedcostSummaryNo;

    public Landedcostsummary getLandedcostSummaryNo() {
        return landedcostSummaryNo;
    }

    /**
     * The LandedcostSummaryNo column is written from this field alone, so each line must be given
     * its summary here or it is saved with no summary.
     */
    public void setLandedcostSummaryNo(Landedcostsummary landedcostSummaryNo) {
        this.landedcostSummaryNo = landedcostSummaryNo;
    }
}
