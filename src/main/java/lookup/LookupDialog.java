package lookup;

import control.ResultSetTable;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

/**
 * Modal lookup: subclasses build the SQL in query, with a ? for each value in parameters, and
 * format the filled table. Showing the dialog runs the query on the EntityManager's own
 * connection. Picking a row (double-click or Enter) closes it; when entityClass is set, the pick
 * is the entity whose key is the row's first column.
 */
public abstract class LookupDialog extends JDialog {

    protected StringBuilder query = new StringBuilder();
    protected List<Object> parameters = new ArrayList<>();
    protected SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    protected ResultSetTable table = new ResultSetTable();
    protected Class<?> entityClass;
    private final EntityManager entityManager;
    private Object selectedEntity;

    public LookupDialog(Frame parent, EntityManager entityManager) {
        super(parent, true);
        this.entityManager = entityManager;
        add(new JScrollPane(table));
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    pick();
                }
            }
        });
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "pick");
        table.getActionMap().put("pick", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pick();
            }
        });
        setSize(900, 400);
        setLocationRelativeTo(parent);
    }

    protected abstract void format();

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            load();
        }
        super.setVisible(visible);
    }

    // The connection is only handed out inside a transaction, so one is opened for the read when
    // the caller has none.
    private void load() {
        boolean ownTransaction = !entityManager.getTransaction().isActive();
        if (ownTransaction) {
            entityManager.getTransaction().begin();
        }
        try (PreparedStatement statement = entityManager.unwrap(Connection.class).prepareStatement(query.toString())) {
            for (int i = 0; i < parameters.size(); i++) {
                statement.setObject(i + 1, parameters.get(i));
            }
            try (ResultSet resultSet = statement.executeQuery()) {
                table.setResultSet(resultSet);
            }
        } catch (SQLException e) {
            throw new PersistenceException(e);
        } finally {
            if (ownTransaction) {
                entityManager.getTransaction().rollback();
            }
        }
        format();
    }

    private void pick() {
        int row = table.getSelectedRow();
        if (row < 0) {
            return;
        }
        if (entityClass != null) {
            selectedEntity = entityManager.find(entityClass, table.getValueAt(row, 0));
        }
        dispose();
    }

    // The picked entity, or null when the dialog was closed without a pick.
    public Object getSelectedEntity() {
        return selectedEntity;
    }
}
