/*
 * Defines a simulation assistant, with its display name and description given by the annotation,
 * whose constructor builds its outline from four task objects.
 */
import java.util.ArrayList;

import star.assistant.SimulationAssistant;
import star.assistant.Task;
import star.assistant.annotation.StarAssistant;

/**
 * CCSimulationAssistant is a setup assistant for coal/biomass combustion simulation.
 * 
 */
@StarAssistant(display="Coal/Biomass Combustion Simulation Assistant",
               desc=("Aids in the coal/biomass combustion simulation setup, including"
               + " converting coal properties to simulation appropriate values."))
public class CCSimulationAssistant extends SimulationAssistant {
    /**
     * Standard constructor.
     */        
    public CCSimulationAssistant() {
        ArrayList<Task> taskList = new ArrayList<Task>();
        taskList.add(new CCTask1());
        taskList.add(new CCTask2());
        taskList.add(new CCTask3());
        taskList.add(new CCTask4());
        // The list is handed to setOutline in the order built above, so tasks are added or
        // reordered here.
        setOutline(taskList);                
    } // end of constructor
}
