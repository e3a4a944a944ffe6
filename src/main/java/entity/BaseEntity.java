package entity;

import common.LoginInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Date;

/**
 * Base of the persistent documents: property-change support for bound views, the created stamp,
 * and the save check. It is not mapped, so nothing here is persisted.
 */
public abstract class BaseEntity {

    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    // Stamps a new document. createdID stays as it is when nobody is logged in.
    public void create() {
        setCreatedDate(new Date());
        if (LoginInfo.getUser() != null) {
            setCreatedID(LoginInfo.getUser().getUserCode());
        }
    }

    protected String msgValueRequired(String field) {
        return field + " is required.";
    }

    protected String msgNoError() {
        return null;
    }

    public abstract Object getPrimarykey();

    // The reason the document cannot be saved, or null when nothing stops the save.
    public abstract String getSaveError();

    public abstract String getCreatedID();

    public abstract void setCreatedID(String createdID);

    public abstract String getUpdatedID();

    public abstract void setUpdatedID(String updatedID);

    public abstract Date getCreatedDate();

    public abstract void setCreatedDate(Date createdDate);

    public abstract Date getUpdatedDate();

    public abstract void setUpdatedDate(Date updatedDate);
}
