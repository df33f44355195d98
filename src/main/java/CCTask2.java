import java.awt.Color;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;

import org.openide.windows.WindowManager;

import star.assistant.Condition;
import star.assistant.annotation.StarAssistantTask;
import star.base.neo.ClientServerObject;
import star.base.neo.NeoGui;
import star.common.PhysicsContinuum;
import star.energy.ConstantSpecificHeat;
import star.energy.HeatOfFormationProperty;
import star.energy.LewisNumberConductivityMethod;
import star.energy.NasaPolynomialMethod;
import star.energy.SpecificHeatProperty;
import star.energy.ThermalConductivityProperty;
import star.flow.DynamicViscosityProperty;
import star.material.Atom;
import star.material.ConstantMaterialPropertyMethod;
import star.material.ElementalCompositionMethod;
import star.material.ElementalCompositionMolecularWeightMethod;
import star.material.GasComponent;
import star.material.GasMixture;
import star.material.MaterialDataBase;
import star.material.MolecularWeightProperty;

/**
 * Binds this task to its help page and to the inner controller class below, which supplies the
 * methods the task's buttons call.
 */
@StarAssistantTask( 
        display = "2. Setup Gas Species and their Properties", 
        contentPath = "html/CoalCombustion2_GasSpecies.html",
        controller = CCTask2.CCTask2Controller.class)

public class CCTask2 extends CCTask{

    public static final Color KEY_FIELD_FILL_COLOR = new Color(0x99, 0xCC, 0x00);
    public static final Color CP_FIELD_FILL_COLOR = new Color(150, 150, 150);
    /*=================================
      Constructor for Task
    =================================*/
    public CCTask2(){
        //Preconditions here:
        Condition<PhysicsContinuum> preCond1 = this.getPhysicsContinuumCondition();
        // The only precondition is that the physics continuum is set up, since the gas mixture is
        // read from that continuum's multi-component gas model.
        preCond1.setDesc("Physics continuum models have been set up.");

        ArrayList<Condition<?>> condList = new ArrayList<Condition<?>>();
        condList.add(preCond1);
        setPreconditions(condList);

        //post conditions
        setPostconditions(createGasComponentListConditions());
        // The postconditions are built from the same gas component list conditions that CCTask2A
        // uses as preconditions, so the manual subtask opens only once these species exist.
        setPostconditionDescription("Gas species need to be initialized.");
        
        
        //Subtasks
        CCTask2A task2A = new CCTask2A(); 
        // The manual species subtask is the only subtask.
        setSubtasks(Collections.singletonList(task2A));
    }

    /*=================================
      Inner Controller class
    =================================*/
    public class CCTask2Controller extends CCTask2BaseController{
        private CCChemDialog _chemDialog;                //Set up a CCChemDialog gui object
        private GasComponent O2 = null;
        private GasComponent H2O = null;
        private GasComponent  H2= null;
        private GasComponent  CO= null;
        private GasComponent  CO2= null;
        private GasComponent  N2= null;
        private GasComponent SO2= null;
        
        /**
         * Per-controller flag that stops the component setup from running twice. It is set only
         * after the mixture and database checks pass, so an early return leaves it false and a
         * later call retries.
         */
        private boolean setupComplete = false;
        
    
        /*=================================
          Controller constructor
        =================================*/
        public CCTask2Controller(){
            _chemDialog = new CCChemDialog(this);
            setupComplete = false;
        }
        
        /*=================================
          Get an Atom from the star-lt tree.  
          Check if the task has been run
             first so that it will exist.
        =================================*/
        @Override
        public Atom getAtom(String nodeName, boolean expected){
            // Running the gas setup first means CoalVolatile has been added and its property
            // methods are set before its elemental composition is searched for atoms.
            if ( !setupComplete ){
                setupGasCoefficients();
            }
            return super.getAtom(nodeName, expected);
        }

        /*=================================
          Select all the key nodes in the gas
          components tree.
        =================================*/
        public ClientServerObject[] selectMixtureComponents(){
            ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
            // Each component is added only if non-null. When setup returned early, or skipped
            // through the "already complete" branch, only _coalVolatile may have been assigned.
            if ( _coalVolatile != null ){   csoList.add(_coalVolatile); }
            if ( O2 != null  ) {            csoList.add(O2);            }
            if ( H2O != null ) {            csoList.add(H2O);           }
            if ( H2 != null) {              csoList.add(H2);            }
            if ( CO != null ) {             csoList.add(CO);            }
            if ( CO2 != null ) {            csoList.add(CO2);           }
            if ( N2 != null ) {             csoList.add(N2);            }
            if ( SO2 != null ) {            csoList.add(SO2);           }
            return selectExpandKeyNodes(csoList);
        }
        
        
        /*=================================
          Get an existing gas component, or add 
            a component to the gas mixture.
            Set the specific heat to use the NASA 
            Polynomial method.
        =================================*/
        private GasComponent createGasComponent(String name, GasMixture gasMixture, MaterialDataBase materialDatabase){
            // An existing component is reused; a missing one is added from the material database.
            GasComponent gasComponent = getGasComponent(name, gasMixture, materialDatabase);
            if (gasComponent != null ) {
              SpecificHeatProperty shp = 
                (SpecificHeatProperty) gasComponent.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class);
              // Every component gets the NASA polynomial method here. CoalVolatile is switched to
              // a constant specific heat afterwards, so that switch must stay after CoalVolatile
              // is created.
              shp.setMethod(NasaPolynomialMethod.class);  
            }
            return gasComponent;
        }

        /*=================================
          Set up the gas mixture properties
             and the gas components, store the
             dialog values and update the GUI
             to reflect the current state.
        =================================*/
        public void setupGasCoefficients() {
            // Setup is skipped if the named action has already been recorded or this controller
            // has already run it.
            if(!isActionComplete("setupGasCoefficients") && !setupComplete){
                //Get gas Mixture
                GasMixture gasMixture = this.getGasMixture();
                if (gasMixture == null){
                    printlnOutputWindow("Gas mixture missing");
                    // Returns before setupComplete is set and before selection, so nothing in the
                    // tree changes.
                    return;
                }

                //existing gas mixture
                final DynamicViscosityProperty dynamicViscosityProperty = (DynamicViscosityProperty) gasMixture.getMaterialProperties().getMaterialProperty(DynamicViscosityProperty.class);
                // The mixture uses a constant viscosity, and its conductivity comes from the Lewis
                // number method.
                dynamicViscosityProperty.setMethod(ConstantMaterialPropertyMethod.class);
                final ThermalConductivityProperty thermalConductivityProperty = (ThermalConductivityProperty) gasMixture.getMaterialProperties().getMaterialProperty(ThermalConductivityProperty.class);
                thermalConductivityProperty.setMethod(LewisNumberConductivityMethod.class);

                //Get database
                _materialDataBase = (MaterialDataBase) getSimulation().get(MaterialDataBase.class);
                // The database is kept in the shared field, so getCoalVolatile can reuse it later.
                if (_materialDataBase == null ) {
                    printlnOutputWindow("Material Database missing.");
                    return;
                }

                //Create gas components
                O2  = createGasComponent("O2", gasMixture, _materialDataBase);
                H2O = createGasComponent("H2O", gasMixture, _materialDataBase);
                _coalVolatile = createGasComponent("CoalVolatile", gasMixture, _materialDataBase);
                H2 = createGasComponent("H2", gasMixture, _materialDataBase);
                CO2= createGasComponent( "CO2", gasMixture, _materialDataBase);
                CO = createGasComponent("CO", gasMixture, _materialDataBase);
                N2 = createGasComponent("N2", gasMixture, _materialDataBase);
                SO2= createGasComponent("SO2", gasMixture, _materialDataBase);

                //Molecular weight
                MolecularWeightProperty mw = (MolecularWeightProperty) _coalVolatile.getMaterialProperties().getMaterialProperty(MolecularWeightProperty.class);
                mw.setMethod(ElementalCompositionMolecularWeightMethod.class);

                SpecificHeatProperty shp       = (SpecificHeatProperty) _coalVolatile.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class);
                shp.setMethod(ConstantSpecificHeat.class);

                HeatOfFormationProperty hfor                   = (HeatOfFormationProperty) _coalVolatile.getMaterialProperties().getMaterialProperty(HeatOfFormationProperty.class);
                // setParamValues and CCTask2A cast these methods to ConstantSpecificHeat and
                // ConstantMaterialPropertyMethod. Changing the methods here breaks those casts.
                hfor.setMethod(ConstantMaterialPropertyMethod.class);

                // Stores whatever values the dialog holds at this point, even if the dialog has
                // not yet been shown.
                storeSharedTaskVars();
                // Set before the lookup block, so components are not created again even when
                // registering them fails.
                setupComplete = true;

                // If any registration throws, the remaining ones are skipped and the action is not
                // recorded as complete.
                try{
                    //Add all the components to the lookup            
                    ElementalCompositionMethod elemComp = getECM();
                    addToTaskLookup(elemComp);
                    addToTaskLookup(O2 );
                    addToTaskLookup(H2O);
                    addToTaskLookup(_coalVolatile);
                    addToTaskLookup(H2);
                    addToTaskLookup(CO2);
                    addToTaskLookup(CO );
                    addToTaskLookup(N2 );
                    addToTaskLookup(SO2);
                    setActionComplete("setupGasCoefficients");
                } catch (Exception e){;}
            } else {
              // On this branch O2 through SO2 stay unassigned in this controller, so only
              // components found elsewhere can be selected.
              setupComplete = true;
            }
            // Reached on every path except the two early returns.
            selectMixtureComponents();
        }
        
        /*=================================
          Store the proximate analysis and the
             Cp / LCV values of the dialog for
             the Lagrangian task.
        =================================*/
        public void storeSharedTaskVars() {
            //Store the proximate analysis
            ArrayList<CCChemDialog.FieldPair> fieldList = _chemDialog.getPAVars();
            // A null or empty list leaves any earlier stored proximate analysis entry unchanged.
            if (fieldList != null && fieldList.size() > 0) {
                //Create the list of values for storage
                AbstractList<Object> fieldList2 = new ArrayList<Object>(fieldList.size());
                for ( CCChemDialog.FieldPair fp : fieldList ) {
                    //Store as a list value
                    fieldList2.add(new Double(fp.fieldValue));
                }
                //Add the Proximate Analysis data to the list
                sharedTaskVars.put(PROXIMATE_ANALYSIS_KEY, fieldList2);
            }

            //Store the Lag information
            ArrayList<CCChemDialog.FieldPair> fieldListLag = _chemDialog.getLagVars();
            // The Cp / LCV values go into a separate map, sharedTaskVarsLag, under CP_LCV_KEY.
            if (fieldListLag != null && fieldListLag.size() > 0) {
                //Create the list of values for storage
                AbstractList<Object> fieldListLag2 = new ArrayList<Object>(fieldListLag.size());
                for ( CCChemDialog.FieldPair fp : fieldListLag ) {
                    //Store as a list value
                    fieldListLag2.add(new Double(fp.fieldValue));
                }
                //Add the Heat data to the list
                sharedTaskVarsLag.put(CP_LCV_KEY, fieldListLag2);
            }
        }

        /*============================================
          Set the parameters using the proximate analysis.
        ============================================*/
        public void setParamValues(double a_chemVars[]){
            //All of the atoms
            final Atom nitrogen = getAtom("N",false);
            final Atom oxygen   = getAtom("O",false);
            final Atom carbon   = getAtom("C",false);
            final Atom hydrogen = getAtom("H",false);
            final Atom sulfur   = getAtom("S",false);
            
            //The quantities for each component in the mixture
            sulfur.setValue(a_chemVars[CCChemDialog.UA_S_IDX]);
            nitrogen.setValue(a_chemVars[CCChemDialog.UA_N_IDX]);
            carbon.setValue(a_chemVars[CCChemDialog.UA_C_IDX]);
            oxygen.setValue(a_chemVars[CCChemDialog.UA_O_IDX]);
            hydrogen.setValue(a_chemVars[CCChemDialog.UA_H_IDX]);
            
            //Constant heat of formation
            final ConstantMaterialPropertyMethod HfCV = 
                (ConstantMaterialPropertyMethod) ((HeatOfFormationProperty) _coalVolatile.getMaterialProperties().getMaterialProperty(HeatOfFormationProperty.class)).getMethod();
            // This cast relies on the heat of formation having been switched to a constant method
            // in setupGasCoefficients.
            HfCV.getQuantity().setValue(a_chemVars[CCChemDialog.OUT_VAR_HfCV_IDX]);
            
            //CoalVolatile specific heat
            final ConstantSpecificHeat Cp = (ConstantSpecificHeat) ((SpecificHeatProperty) _coalVolatile.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class)).getMethod();
            Cp.getQuantity().setValue(a_chemVars[CCChemDialog.OUT_VAR_Cp_IDX]);
             
            //List all of the objects that we want to expand
            ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
            csoList.add(nitrogen);
            csoList.add(oxygen);
            csoList.add(carbon);
            csoList.add(hydrogen);
            csoList.add(sulfur);
            csoList.add( HfCV );
            csoList.add( Cp );
            
            selectKeyNodes(csoList);
        }
        /*=================================
          When the button "Define Species Masses
            and Mixture Properties" is clicked,
            this method is called.  First the
            gas setup is run if it has not been,
            then the dialog is shown.  When the 
            dialog is accepted, the values are 
            calculated and stored in the elemental 
            composition method.
        =================================*/
        public void speciesMassDialog(){
            // Ensures CoalVolatile and its constant methods exist before any dialog values are
            // applied to them.
            if(!setupComplete){ setupGasCoefficients(); }
            boolean inputAccepted = NeoGui.showOkCancelDialog("Input Coal Properties",
                              _chemDialog,
                              true, 
                                  WindowManager.getDefault().getMainWindow() );
            
            // Cancelling changes neither the model nor the stored dialog values.
            if(inputAccepted)
            {
                // Values are computed from the dialog, then stored, then written into the model.
                double a_chemVars[] = _chemDialog.calculateChemVars();     //Get the calculated set of chemicals
                _chemDialog.storeFieldValues();
                storeSharedTaskVars();
                setParamValues( a_chemVars );
            }
        }

        /*=================================
          This task simply gets the task finished.
        =================================*/
        public void manualSpeciesSetup(){
            // Only ensures the gas setup has run; the user then edits the values by hand in the
            // tree.
            if(!setupComplete){ setupGasCoefficients(); }
        }    
    }
}
