import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.logging.Level;

import star.assistant.ui.FunctionTaskController;
import star.base.neo.ClientServerObject;
import star.base.neo.ServerConnection;
import star.common.FluidRegion;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.Simulation;
import star.lagrangian.LagrangianMultiphaseModel;
import star.lagrangian.LagrangianPhase;

/**
 * Highly re-used action related methods, accessible to the tasks of the assistant.
 * 
 */
public class CCGenericController extends FunctionTaskController {
/**
 * Proximate scalar variable index; public static final int SMF_VM_IDX = 0;
 */
    public static final int SMF_VM_IDX = 0;
/**
 * Proximate scalar variable index; public static final int SMF_FC_IDX = 1;
 */
    public static final int SMF_FC_IDX = 1;
/**
 * Lagrangian specific heat scalar field index SMF_CP_IDX; public static final int SMF_CP_IDX = 0;
 */
    public static final int SMF_CP_IDX = 0;
/**
 * Lagrangian density scalar field index SMF_RHO_IDX; public static final int SMF_RHO_IDX = 1;
 */
    public static final int SMF_RHO_IDX = 1;
/**
 * Lagrangian LCV scalar field index SMF_LCV_IDX; public static final int SMF_LCV_IDX = 2;
 */    
    public static final int SMF_LCV_IDX = 2;
/**
 * Lagrangian molecular weight scalar field index SMF_MWCV_IDX; public static final int SMF_MWCV_IDX = 3;
 */    
    public static final int SMF_MWCV_IDX = 3;
/**
 * Lagrangian high T volatile yield factor (Q) scalar field index SMF_QHT_IDX; public static final int SMF_QHT_IDX = 4;
 */    
    public static final int SMF_QHT_IDX = 4;
/**
 * Whether verbose debugging statements should be logged to the UI default is false; private boolean _verbose
 */
    private boolean _verbose = false;
    /** The reference to the simulation server connection so we can log messages to the log window; private ServerConnection _serverConnection */
    private ServerConnection _serverConnection = null;
/**
 * The list of all actions performed, needed to keep track of what user action methods are complete for
 * updating the task table completed element; private Collection actionCompleteList
 */
    private Collection<String> actionCompleteList = null;
    /**
     * Constant for sharedTaskVars hashtable; public static final String PROXIMATE_ANALYSIS_KEY
     */
    public static final String PROXIMATE_ANALYSIS_KEY = "Proximate Analysis Vars";
/**
 * Shared task variable hashtable; protected static Hashtable sharedTaskVars
 */
    protected static Hashtable<String,AbstractList<Object>> sharedTaskVars = new Hashtable<String,AbstractList<Object>>();
    /**
     * Constant for sharedTaskVars hashtable; public static final String CP_LCV_KEY
     */
    public static final String CP_LCV_KEY = "Cp LCV Vars";
/**
 * Shared Lagrangian task variable hashtable; protected static Hashtable sharedTaskVarsLag
 */    
    protected static Hashtable<String,AbstractList<Object>> sharedTaskVarsLag = new Hashtable<String,AbstractList<Object>>();
    /**
     * Phase name; public static final String CC_PHASE_NAME = "Coal"
     */
    public static final String CC_PHASE_NAME = "Coal";

//-----------------------------------------------------------------------------------    
// Public
//-----------------------------------------------------------------------------------
/**************************************************************************************
 * Selects the ArrayList of nodes contained in the passed ClientServerObject[] csoList, else
 * returns null if cso is empty.
 * 
 * @param csoList
 * @return  The selected nodes
 */
    public ClientServerObject[] selectKeyNodes(ArrayList<ClientServerObject> csoList) {
        // An empty list gives null rather than an empty array, so callers must check for null. A
        // null list throws NullPointerException.
        if (csoList.isEmpty()) {
            return null;
        }
        ClientServerObject[] csoArray = new ClientServerObject[csoList.size()];
        // The array is sized to the list, so toArray fills it instead of allocating a new one.
        csoList.toArray(csoArray);
        selectNode(csoArray);
        return csoArray;
    } // end selectKeyNodes
/**************************************************************************************    
 * Selects the ArrayList of nodes contained in the passed ClientServerObject[] csoList, else
 * returns null if cso is empty.
 * 
 * @param csoList
 * @return The selected nodes
 */
    public ClientServerObject[] selectKeyNodesExclusive(ArrayList<ClientServerObject> csoList) {
        // This matches selectKeyNodes except for the selection call, including null on an empty
        // list.
        if (csoList.isEmpty()) {
            return null;
        }
        ClientServerObject[] csoArray = new ClientServerObject[csoList.size()];
        csoList.toArray(csoArray);
        selectAndExpandNodeExclusive(csoArray);
        return csoArray;
    } // end selectKeyNodesExclusive    
/**************************************************************************************    
 * Selects the ArrayList of nodes contained in the passed ClientServerObject[] csoList, else
 * returns null if cso is empty.
 * 
 * @param csoList
 * @return The selected nodes
 */
    public ClientServerObject[] selectExpandKeyNodes(ArrayList<ClientServerObject> csoList) {
        // This matches selectKeyNodes except for the selection call, including null on an empty
        // list.
        if (csoList.isEmpty()) {
            return null;
        }
        ClientServerObject[] csoArray = new ClientServerObject[csoList.size()];
        csoList.toArray(csoArray);
        selectAndExpandNode(csoArray);
        return csoArray;
    } // end selectExpandKeyNodes        
/**************************************************************************************
 * method getFluidRegion()
 * Gets the first fluid region whose name contains "COAL", else the simulation's
 * first fluid region.
 * 
 * @return A Simcenter Region object
 */
    public Region getFluidRegion() {
        Collection<Region> regions = getSimulation().getRegionManager().getObjects();        
        if (regions != null && !regions.isEmpty()) {
            Region retRegion = null;
            // Only fluid regions count. The first whose presentation name contains "COAL" in any
            // case wins at once. Otherwise the first fluid region in manager order is kept as the
            // fallback.
            for (Region r : regions) {
                if (r.getRegionType() instanceof FluidRegion) {
                    if (retRegion == null) {
                        retRegion = r;
                    }
   // return a region described by the presentation name "Coal ..."
                    if (r.getPresentationName().toUpperCase().contains("COAL")) {
                        return r;
                    }
                }
            }
            if (retRegion != null) {
                return retRegion;
            }
        }
        // With no fluid region the result is null, and the message appears only when _verbose is
        // set.
        if (_verbose) {
            printlnOutputWindow("Simulation has no fluid regions.");
        }        
        return null;
    } // end getFluidRegion
/***************************************************************************************
 * method getLagrangianMultiphase()
 * Gets the Lagrangian multiphase model of the coal combustion physics continuum.
 * 
 * @return LagrangianMultiphaseModel
 */    
    protected LagrangianMultiphaseModel getLagrangianMultiphase() {
        // renamePermitted is true, so this lookup may rename the first physics continuum to
        // CCTask.CC_PHYSICS_NAME when no continuum has that name.
        PhysicsContinuum continuum = getPhysicsContinuum(CCTask.CC_PHYSICS_NAME, true);
        if (continuum != null) {
            LagrangianMultiphaseModel lmm = (LagrangianMultiphaseModel) continuum.getModelManager().getModel(
                                                     LagrangianMultiphaseModel.class);
            if (lmm != null) {
                return lmm;
            }
        }
        // This is reached both when no continuum is found and when the continuum has no Lagrangian
        // multiphase model.
        printlnOutputWindow("No LagrangianMultiphaseModel could be found or accessed.");
        return null;
    } // end of getLagrangianMultiphase
/***************************************************************************************
 * method getLagrangianPhase(String name)
 * Returns a Lagrangian phase by name.
 * 
 * @param name
 * @return The phase, or null if it is not found
 */
    protected LagrangianPhase getLagrangianPhase(String name) {
        LagrangianMultiphaseModel lmm = getLagrangianMultiphase();
        if (lmm != null) {
            // The lookup is by name. A null result falls through to the final return null.
            LagrangianPhase phase = (LagrangianPhase)lmm.getPhaseManager().hasObject(name);
            if (phase != null) {
                return phase;
            }
        }
        return null;
    } // end of getLagrangianPhase
/***************************************************************************************
 * method getLagrangianPhaseAutoCreate()
 * Gets the current Coal Lagrangian phase, and if it does not exist, the method auto-generates it
 * with the name CC_PHASE_NAME.
 * 
 * @return The Lagrangian phase (i.e. assumed to be coal particle), or null if there is no
 *         Lagrangian multiphase model
 */
    public LagrangianPhase getLagrangianPhaseAutoCreate() {
        // A new phase is given CC_PHASE_NAME so that the next call finds it by name instead of
        // creating another.
        LagrangianPhase phase = getLagrangianPhase(CC_PHASE_NAME);
        if (phase == null) {
            LagrangianMultiphaseModel lmm = getLagrangianMultiphase();
            if (lmm == null) {
                return null;
            }
            phase = lmm.createPhase();
            phase.setPresentationName(CC_PHASE_NAME);
        }
        return phase;
    } // end of getLagrangianPhaseAutoCreate
/***************************************************************************************
 * method getPhysicsContinuum(String continuumName)
 * Gets the physics continuum with the name ContinuumName (and renamePermitted argument
 * to control whether the first loaded physics continuum should be renamed if the 
 * continuumName is not found).  If ContinuumName is null and no physics continuum
 * has been loaded, returns a NULL reference.  If ContinuumName is not found and
 * the renamePermitted argument is false, then returns a NULL reference.
 * 
 * @param continuumName
 * @param renamePermitted
 * @return The decided continuum
 */
    protected PhysicsContinuum getPhysicsContinuum(String continuumName, 
                                                   boolean renamePermitted) {
        Region fluidRegion = getFluidRegion();
        if (fluidRegion != null) {
            PhysicsContinuum fluidContinuum = fluidRegion.getPhysicsContinuum();
            if ((fluidContinuum != null) && 
                (fluidContinuum.getPresentationName()).toUpperCase().equals(continuumName.toUpperCase())) {
                return fluidContinuum;
            }
        }
        // If not found by using the region, then try looking
        // in the simulation's continuum manager.
        Simulation simulation = getSimulation();
        // Children that are not physics continua are skipped.
        Collection<Object> continua = simulation.getContinuumManager().getChildren();
        String errMsgName = "";
        // A null or empty name skips both the search and the rename, and the message then shows an
        // empty name.
        if (continuumName != null && !continuumName.isEmpty()) {
            errMsgName = continuumName;
            PhysicsContinuum firstPhysicsContinuum = null;
            for (Object o : continua) {
                if (o instanceof PhysicsContinuum) {
                    PhysicsContinuum physicsContinuum = (PhysicsContinuum)o;
                    if (firstPhysicsContinuum == null) {
                        firstPhysicsContinuum = physicsContinuum;
                    }
                    if ((physicsContinuum.getPresentationName()).toUpperCase().equals(continuumName.toUpperCase())) {
                        return physicsContinuum;
                    }
                }
            }
            // rename the physics continuum
            if (renamePermitted && (firstPhysicsContinuum != null)) {
                firstPhysicsContinuum.setPresentationName(continuumName);
                return firstPhysicsContinuum;
            }
        }
        printlnOutputWindow("No Physics Continuum named " + errMsgName + " could be found!");
        return null;
    } // end of getPhysicsContinuum()
/**************************************************************************************
 * method addToLookup(ClientServerObject cso)
 * Adds a cso object to the task lookup.
 * 
 * @param cso
 */
    public void addToLookup(ClientServerObject cso) {
        addToTaskLookup(cso);
    } // end of addToLookup()
/**************************************************************************************    
 * Check the action complete flag for the passed function name.
 * If the action completed, return true else false.
 *
 * @param functionName
 * @return isComplete
 */
    public boolean isActionComplete(String functionName) {
        // If the list was never created, no action has been flagged yet.
        if (actionCompleteList == null) {
            return false;
        }
        for (String currFunction : actionCompleteList) {
            if (functionName.equals(currFunction)) {
                return true;
            }
        }
        return false;
    } // end of isActionComplete
/**************************************************************************************
 * Flag an action as complete for the method name assigned in the parameter functionName.
 *
 * @param functionName
 */
    public void setActionComplete(String functionName) {
        // The check runs before the list is created because isActionComplete handles a null list.
        // Each name is stored once.
        boolean inList = isActionComplete(functionName);
        if (actionCompleteList == null) {
            actionCompleteList = new ArrayList<String>();            
        }
      // add the function name to the list
        if (!inList) {
            actionCompleteList.add(functionName);
        }
    } // end of setActionComplete
   /**************************************************************************************
    * method getServerConnection
    * Gets the Simulation server connection so that we can log messages to the UI log window.
    * 
    * @return _serverConnection
    */
    private ServerConnection getServerConnection() {
   // obtain a connection and reference to the simulation server
        if (_serverConnection == null) {
            // The connection is fetched from the simulation once and kept for later calls.
            Simulation sim = getSimulation();
            if (sim == null) {
                return null;
            }
            _serverConnection = sim.getServer();
        }
        // A closing connection is treated like no connection, so callers drop their messages.
        if (_serverConnection == null || _serverConnection.isClosing()) {
            return  null;
        }
        return _serverConnection;
    } // end of getServerConnection
 /**************************************************************************************
  * method printlnOutputWindow(Object obj, Level err)
  * Prints a string to the simulation log window.
  * 
  * @param obj
  * @param err
  */
    public void printlnOutputWindow(Object obj, Level err) {
        if (obj == null) {
            return;
        }
        String outMsg = obj.toString();
        // getServerConnection also fills _serverConnection, which the next line relies on. Without
        // a connection, the message is discarded without notice.
        if (getServerConnection() != null) {
            _serverConnection.println(outMsg, err);
        }
    } // end of printlnOutputWindow
/**************************************************************************************
 * method printOutputWindow(Object obj, Level err)
 * 
 * @param obj
 * @param err
 */
    public void printOutputWindow(Object obj, Level err) {
        if (obj == null) {
            return;
        }
        String outMsg = obj.toString();
        // This writes with println, so its output is the same as printlnOutputWindow.
        if (getServerConnection() != null) {
            _serverConnection.println(outMsg, err);
        }        
    } // end of printOutputWindow()
    /**************************************************************************************    
 * Prints a string to the simulation log window.
 * 
 * @param obj
 */
    public void printlnOutputWindow(Object obj) {
        // Messages without an explicit level are logged at Level.INFO.
        printlnOutputWindow(obj, Level.INFO);
    }
/**************************************************************************************
 * Prints a string to the simulation log window.
 * 
 * @param obj
 */    
    public void printOutputWindow(Object obj) {
        printOutputWindow(obj, Level.INFO);
    }    
}
