import java.util.ArrayList;
import java.util.Collection;

import star.assistant.Condition;
import star.assistant.annotation.StarAssistantTask;
import star.base.neo.ClientServerObject;
import star.energy.ConstantSpecificHeat;
import star.energy.HeatOfFormationProperty;
import star.energy.SpecificHeatProperty;
import star.material.Atom;
import star.material.ConstantMaterialPropertyMethod;
import star.material.GasComponent;

/**
 * Binds the manual species subtask to its help page and to the inner controller class.
 */
@StarAssistantTask( 
        display = " Manually set CoalVolatile Species Composition & Properties", 
        contentPath = "html/CoalCombustion2A_ManualGasSpecies.html",
        controller = CCTask2A.CCTask2AController.class)
public class CCTask2A extends CCTask{
  //Constructor
  public CCTask2A(){
    //Preconditions here:
    Collection<Condition<GasComponent>> preConds = this.createGasComponentListConditions();
    // Uses the same gas component conditions that CCTask2 sets as its postconditions, so this
    // subtask becomes available only after the species exist.
    setPreconditions(preConds);
  }
    
  /*=========================
    Main Controller class
  =========================*/
  public class CCTask2AController extends CCTask2BaseController{
    /*======================================
      When the "Set Carbon" button is clicked,
        this method is called.  It gets the
        the carbon atom, adds it to the task
        lookup table, then selects the node in
        the star-lt tree.
    ======================================*/
    public void fillElementC(){
      // With expected set to false, a missing carbon atom is added to CoalVolatile's composition
      // with count 1. Null is returned only if the composition cannot be reached or an error is
      // caught.
      Atom carbon = getAtom("C", false);
      if (carbon != null ){
        //Add it to the list of ones to monitor 
        this.addToTaskLookup(carbon);
        //Open the tree so this node is visible
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(carbon);
        this.selectKeyNodes(csoList);
      }
    }

    /*======================================
      When the "Set Hydrogen" button is clicked,
        this method is called.  It gets the
        the hydrogen atom, adds it to the task
        lookup table, then selects the node in
        the star-lt tree.
    ======================================*/
    public void fillElementH(){
      // Same pattern as fillElementC, for hydrogen.
      Atom hydrogen = getAtom("H", false);
      if (hydrogen != null) {
        this.addToTaskLookup(hydrogen);
        //Open the tree so this node is visible
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(hydrogen);
        this.selectKeyNodes(csoList);
      }
    }

    /*======================================
      When the "Set Nitrogen" button is clicked,
        this method is called.  It gets the
        the nitrogen atom, adds it to the task
        lookup table, then selects the node in
        the star-lt tree.
    ======================================*/
    public void fillElementN(){
      // Same pattern as fillElementC, for nitrogen.
      Atom nitrogen =  getAtom("N", false);
      if (nitrogen != null) {
        this.addToTaskLookup(nitrogen);
        //Open the tree so this node is visible
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(nitrogen);
        this.selectKeyNodes(csoList);
      }
    }
        
    /*======================================
      When the "Set Oxygen" button is clicked,
        this method is called.  It gets the
        the oxygen atom, adds it to the task
        lookup table, then selects the node in
        the star-lt tree.
    ======================================*/
    public void fillElementO(){
      // Same pattern as fillElementC, for oxygen.
      Atom oxygen = getAtom( "O", false );
      if (oxygen != null ) {
        this.addToTaskLookup(oxygen);
        //Open the tree so this node is visible
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(oxygen);
        this.selectKeyNodes(csoList);
      }
    }
    
    /*=================================
      When the "Set Sulfur" button is clicked,
        this method is called.  It gets the
        the sulfur atom, adds it to the task
        lookup table, then selects the node in
        the star-lt tree.
    =================================*/
    public void fillElementS(){
      // Same pattern as fillElementC, for sulfur.
      Atom sulfur = getAtom( "S", false );
      if (sulfur != null ) {
        this.addToTaskLookup(sulfur);
        //Open the tree so this node is visible
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(sulfur);
        this.selectKeyNodes(csoList);
      }
    }

    /*======================================
      When the "Set Cp" button is clicked,
        this method is called.  It gets the
        specific heat for the coal volatile gas component,
        and selects it in the tree.  It is not
        added to the task lookup.
    ======================================*/
    public void fillElementCp(){
        // Requires CoalVolatile's specific heat to have been switched to ConstantSpecificHeat by
        // the CCTask2 setup; with any other method this cast throws.
        final ConstantSpecificHeat Cp = (ConstantSpecificHeat) ((SpecificHeatProperty) this.getCoalVolatile().getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class)).getMethod();
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(Cp);
        // Only selects the node; nothing is added to the task lookup.
        this.selectKeyNodes(csoList);
    }

    /*=================================
      When the "Set Heat of Formation for 
        CoalVolatile" button is clicked,
        this method is called.  It gets 
        the constant material property
        and selects it in the tree.  It
        is not added to the task lookup.
    =================================*/
    public void fillElementHfCV(){
        // Requires the heat of formation method to be ConstantMaterialPropertyMethod, as set in
        // the CCTask2 setup.
        final ConstantMaterialPropertyMethod HfCV = 
                (ConstantMaterialPropertyMethod) ((HeatOfFormationProperty) this.getCoalVolatile().getMaterialProperties().getMaterialProperty(HeatOfFormationProperty.class)).getMethod();
        ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
        csoList.add(HfCV);
        this.selectKeyNodes(csoList);
    }
  }
}
