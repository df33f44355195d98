/*
 * Shared helpers for the gas-species subtask controllers: they find the gas mixture through the
 * coal combustion continuum's multi-component gas model, find or add named gas components from the
 * material database, and find or add atoms in the CoalVolatile elemental composition.
 * getCoalVolatile caches its component in _coalVolatile and loads _materialDataBase on demand, and
 * getECM and getAtom both go through it. selectNodes converts a list to an array and selects and
 * expands those nodes in the tree.
 */
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoException;
import star.common.PhysicsContinuum;
import star.material.Atom;
import star.material.DataBaseGas;
import star.material.ElementalCompositionMethod;
import star.material.GasComponent;
import star.material.GasMixture;
import star.material.MaterialDataBase;
import star.material.MaterialElementalComposition;
import star.material.MultiComponentGasModel;

/*=================================
  A collection of methods for the 
  different subtasks of task 2
=================================*/
public abstract class CCTask2BaseController extends CCGenericController{
	/**
	 * Cached CoalVolatile component. Once it is non-null, getCoalVolatile returns it without
	 * querying the mixture again; subclasses may also assign it directly.
	 */
	public GasComponent _coalVolatile = null;
        public MaterialDataBase _materialDataBase;
            
        /*=================================
          Select the nodes in a list that contains
            client server objects.
        =================================*/
        public ClientServerObject[] selectNodes(ArrayList<ClientServerObject> csoList){
            // The array is built even for an empty list, so callers get a zero-length array rather
            // than null when nothing is selected.
            ClientServerObject[] a_csoArray = csoList.toArray( new ClientServerObject[ csoList.size() ] );
            if ( !csoList.isEmpty() ) {
                selectAndExpandNode( a_csoArray );
            }
            return a_csoArray;
        }

        /*=================================
          Return a GasMixture from the "Coal Combustion Physics"
            physics continuum, or return null if not found.
        =================================*/
        public GasMixture getGasMixture(){
            // If this returns null, the getModelManager call below throws a NullPointerException,
            // which the second catch turns into a warning.
            PhysicsContinuum continuum = this.getPhysicsContinuum(CCTask.CC_PHYSICS_NAME, true);
            try{
              MultiComponentGasModel mcgm   = (MultiComponentGasModel) continuum.getModelManager().getModel(MultiComponentGasModel.class);
                if ( mcgm != null ) {
                  return (GasMixture) mcgm.getMixture();
                }
            } catch ( NeoException e ) {
                printlnOutputWindow(MultiComponentGasModel.class.toString() + " could not be found or accessed." + e.toString(), Level.WARNING);
            }catch ( java.lang.NullPointerException npe ) {
                printlnOutputWindow(MultiComponentGasModel.class.toString() + " lookup encountered null pointer exception." + npe.toString(), Level.WARNING);
            }
            // Reached when the model is null and after either caught exception, so callers only
            // ever see null.
            printlnOutputWindow("MultiComponentGasModel is missing.");
            return null;
        }

        /**
         * Goes through getCoalVolatile, so calling it can add the CoalVolatile component to the
         * mixture as a side effect.
         */
        public ElementalCompositionMethod getECM (){
            final MaterialElementalComposition materialElementalComposition =
             (MaterialElementalComposition) this.getCoalVolatile().getMaterialProperties().getMaterialProperty(MaterialElementalComposition.class);
          return (ElementalCompositionMethod) materialElementalComposition.getMethod();
        }

        public GasComponent getCoalVolatile(){
            if ( _coalVolatile != null ) {
                return _coalVolatile; 
            }
            // The database is fetched only when no earlier step has set it.
            if (_materialDataBase == null ) {
                _materialDataBase = (MaterialDataBase) getSimulation().get(MaterialDataBase.class);
            }
          // A null result is not cached, so the next call repeats the lookup.
          _coalVolatile  = getGasComponent("CoalVolatile", getGasMixture(), _materialDataBase );
          return _coalVolatile;
        }

        /*=================================
          Helper method to either get an existing gas
            component or add one to the list.
        =================================*/
        public GasComponent getGasComponent( String gasName, GasMixture gasMixture, MaterialDataBase materialDatabase ){
            // Components are matched by name. When none matches, the database gas named with a
            // "_Gas" suffix is added instead; for example, "O2" loads "O2_Gas".
            GasComponent gc = (GasComponent) gasMixture.getComponents().hasObject(gasName);        
            if ( gc == null ) {
                //Add a new component if it was not found
                String uniqueName = gasName + "_Gas";
                DataBaseGas dbg = (DataBaseGas) materialDatabase.getGases().getMaterial( uniqueName );
                gc = (GasComponent) gasMixture.addComponent(dbg );
            }
            return gc;
        }
        
        /**
         * With expected false, a missing atom is created with a count of 1; for example,
         * getAtom("S", false) adds S when the composition lacks sulfur. With expected true, null
         * is returned instead.
         */
        public Atom getAtom(String nodeName, boolean expected){            
            // This only warns; processing continues with the null name.
            if(nodeName == null)
                printlnOutputWindow("Null pointer error.  NodeName not found", Level.WARNING);
            try{
            ElementalCompositionMethod elemComp = getECM();
            if (elemComp == null){
                printlnOutputWindow("No Elemental Composition");
                return null;
            }
            if (elemComp.getAtomManager() == null){
                printlnOutputWindow("Null atom manager found");
                return null;
            }
            Collection<Atom> atomList = elemComp.getAtomManager().getAtoms();
            if (atomList == null){
                printlnOutputWindow("Null atom list found.");
                return null;
            }
            
            for (Atom a : atomList){
                // Atoms are compared by their toString text, and the first one equal to nodeName
                // is returned.
                if( a.toString().equals(nodeName) ){
                    return a;
                }
            }
            if (expected == false){
                return elemComp.getAtomManager().addAtom(nodeName, 1);
            } else{
                return null;
            }
        }catch (Exception e){
                // Any exception, including one from getECM, is logged here and ends in null, so
                // callers must check for null.
                printlnOutputWindow("Error found.  Should handle this better for fillElement " + nodeName + " - Error: " + e.toString(), Level.WARNING);
                return null;
            }
        }
        
}
