/*
 * Backs a data table whose rows can be expanded, giving it fixed sample rows and holding the
 * page's expansion toggler and row state. After construction, init fills the row list once, and
 * the page reads it through getTestData. The toggler and state map stay null until the page binds
 * them through their setters. Each expansion change goes through handleToggleEvent, which only
 * holds the response for a fixed pause.
 */
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.PostConstruct;
import javax.faces.bean.CustomScoped;
import javax.faces.bean.ManagedBean;
import javax.faces.event.ComponentSystemEvent;

import org.icefaces.ace.component.expansiontoggler.ExpansionToggler;
import org.icefaces.ace.event.ExpansionChangeEvent;
import org.icefaces.ace.model.table.RowStateMap;

/**
 * The scope comes from the window expression, so each scope it names gets its own bean, with its
 * own rows and bindings.
 */
@CustomScoped("#{window}")
@ManagedBean
public class DataTablePanelExpansion implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private List<TestData> testData;
    
    private ExpansionToggler toggler;
    /**
     * Set from the page; the bean reads it nowhere itself.
     */
    private RowStateMap stateMap;
    
    @PostConstruct
    public void init() {
         addData();
    }
    
    private void addData() {
        // A new list replaces any earlier one, so calling this again gives a fresh list of eight
        // rows rather than sixteen.
        testData = new ArrayList<TestData>();
        
        // The rows alternate between two names, so they are equal in content but are still eight
        // separate objects.
        TestData testDataEntry = new TestData();
        testDataEntry.setFirstName("Bruce");
        testDataEntry.setLastName("Wayne");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Peter");
        testDataEntry.setLastName("Parker");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Bruce");
        testDataEntry.setLastName("Wayne");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Peter");
        testDataEntry.setLastName("Parker");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Bruce");
        testDataEntry.setLastName("Wayne");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Peter");
        testDataEntry.setLastName("Parker");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Bruce");
        testDataEntry.setLastName("Wayne");
        testData.add(testDataEntry);
        
        testDataEntry = new TestData();
        testDataEntry.setFirstName("Peter");
        testDataEntry.setLastName("Parker");
        testData.add(testDataEntry);
    }
    
    public ExpansionToggler getToggler() {
        return toggler;
    }

    public void setToggler(ExpansionToggler toggler) {
        this.toggler = toggler;
    }
    
    public RowStateMap getStateMap() {
        return stateMap;
    }

    public void setStateMap(RowStateMap stateMap) {
        this.stateMap = stateMap;
    }
    
    public void refreshNewMessages(ComponentSystemEvent evt) throws Exception {
    }
    
    /**
     * Blocks the request thread for 500 ms on each expansion change; an interrupt ends the wait
     * early, is logged at SEVERE, and the method returns normally.
     */
    public void handleToggleEvent(ExpansionChangeEvent e) {
            // delays the response to the row expansion toggle
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                Logger.getLogger(DataTablePanelExpansion.class.getName()).log(Level.SEVERE, null, ex);
            }
    }

    /**
     * @return the testData
     */
    public List<TestData> getTestData() {
        // Returns the list field itself, so changes made through it show in the table.
        return testData;
    }

    /**
     * @param testData the testData to set
     */
    public void setTestData(List<TestData> testData) {
        this.testData = testData;
    }
}
