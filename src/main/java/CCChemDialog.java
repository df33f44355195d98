import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Creates three sub-panels for data entry in the CCSimDialog.  Also implements
 * functionality for chemical data calculations.
 *
 */
public class CCChemDialog extends JPanel {
    /**
     * ultimateAnalysis carbon index; short UA_C_IDX
     */
    static final public int UA_C_IDX = 0;
    /**
     * ultimateAnalysis hydrogen index; short UA_H_IDX
     */
    static final public int UA_H_IDX = 1;
    /**
     * ultimateAnalysis nitrogen index; short UA_N_IDX
     */
    static final public int UA_N_IDX = 2;
    /**
     * ultimateAnalysis sulfur index; short UA_S_IDX
     */
    static final public int UA_S_IDX = 3;
    /**
     * ultimateAnalysis oxygen index; short UA_O_IDX
     */
    static final public int UA_O_IDX = 4;
    /**
     * OUTPUT Cp variable index; short OUT_VAR_Cp_IDX
     */
    static final public int OUT_VAR_Cp_IDX = 5;
    /**
     * OUTPUT Density variable index; short OUT_VAR_RHO_IDX
     */
    static final public int OUT_VAR_RHO_IDX = 6;
    /**
     * OUTPUT HfCV variable index; short OUT_VAR_HfCV_IDX
     */
    static final public int OUT_VAR_HfCV_IDX = 7;
    /**
     * proximateAnalysis index; short PROXIMATE_ANALYSIS_IDX
     */
    static final public int PROXIMATE_ANALYSIS_IDX = 0;
    /**
     * ultimateAnalysis index; short ULTIMATE_ANALYSIS_IDX
     */
    static final public int ULTIMATE_ANALYSIS_IDX = 1;
    /**
     * Cp_LCV index; short CP_LCV_IDX
     */
    static final public int CP_LCV_IDX = 2;
    /**
     * Molecular weight of carbon = 12.01115; double mw_C
     */
    static final public double mw_C = 12.01115;
    /**
     * Molecular weight of oxygen = 15.9994; double mw_O
     */
    static final public double mw_O = 15.9994;
    /**
     * Molecular weight of hydrogen = 1.00797; double mw_H
     */
    static final public double mw_H = 1.00797;
    /**
     * Molecular weight of nitrogen = 14.0067; double mw_N
     */
    static final public double mw_N = 14.0067;
    /**
     * Molecular weight of sulfur = 32.064; double mw_S
     */
    static final public double mw_S = 32.0640;
    /**
     * The proximate analysis label text
     */
    final private static String PROXIMATE_ANALYSIS_TITLE = "Proximate Analysis";
    /**
     * The ultimate analysis label text
     */
    final private static String ULTIMATE_ANALYSIS_TITLE = "Ultimate Analysis (DAF)";
    /**
     * A list of CCChemDialog.SubPanel instances (i.e. the proximate analysis,
     * ultimate analysis, etc.)
     */
    private ArrayList<SubPanel> subPanels;
    /**
     * The controller for reporting error messages
     */
    private CCTask2.CCTask2Controller controller = null;
    /**
     * Stores the text field values.
     */
    private static HashMap<String, Double> fieldData = new HashMap<String, Double>();
    
//-----------------------------------------------------------------------------------
// Public
//-----------------------------------------------------------------------------------
    /**
     * Standard constructor that lays out the coal chemistry paste sheet.
     */
    public CCChemDialog(CCTask2.CCTask2Controller control) {
        // These strings double as the keys of fieldData and, through the label text, as FieldPair
        // names. The trailing blanks in the ultimate analysis labels are part of the key, so an
        // edit to any label must keep the defaults, the panels and the stored values in step.
        String SM_VOLATILE_MATTER = "Volatile Matter";
        String SM_FIXED_CARBON = "Fixed Carbon";
        String SM_ASH = "Ash";
        String SM_H2O = "Moisture";
        String UA_CARBON = "Carbon  ";
        String UA_HYDROGEN = "Hydrogen  ";
        String UA_NITROGEN = "Nitrogen  ";
        String UA_SULFUR = "Sulfur  ";
        String UA_OXYGEN = "Oxygen  ";
        String CP_LABEL = "Cp Coal";
        String rho_LABEL = "Density of Coal";
        String LCV_LABEL = "Lower Calorific Value (LCV, DAF)";
        String MwCV_LABEL = "Molecular Weight of CoalVolatile";
        String QHT_LABEL = "High T Volatile Yield Factor (Q)";

        controller = control;
        // fieldData is static, so the defaults are loaded only for the first dialog. Later dialogs
        // start from whatever storeFieldValues last saved.
        if (fieldData.isEmpty()) {
            // Set initial values for the numeric_only text fields
            fieldData.put(SM_VOLATILE_MATTER,   0.374);
            fieldData.put(SM_FIXED_CARBON,      0.543);
            fieldData.put(SM_ASH,               0.083);
            fieldData.put(SM_H2O,               0.000);
            // Ultimate analysis defaults are mass percents summing to 100.00. The proximate values
            // above are fractions summing to 1.000 (0.374 + 0.543 + 0.083 + 0.000).
            fieldData.put(UA_CARBON,            80.36);
            fieldData.put(UA_HYDROGEN,          5.08);
            fieldData.put(UA_NITROGEN,          1.45);
            fieldData.put(UA_SULFUR,            0.94);
            fieldData.put(UA_OXYGEN,            12.17);
            fieldData.put(CP_LABEL,             1100.0);
            fieldData.put(rho_LABEL,            1200.0);
            fieldData.put(LCV_LABEL,            7.725);
            fieldData.put(MwCV_LABEL,           50.0);
            fieldData.put(QHT_LABEL,            1.0);
        }

        // Create proximate analysis subpanel
        String[] smLabels = new String[]{SM_VOLATILE_MATTER, SM_FIXED_CARBON,
                                         SM_ASH, SM_H2O};
        // The label order sets the list positions read through CCGenericController.SMF_VM_IDX and
        // SMF_FC_IDX. Volatile matter must stay first and fixed carbon second.
        SubPanel proximateAnalysis = new SubPanel(PROXIMATE_ANALYSIS_TITLE, smLabels,
                                                  getStoredFieldValues(smLabels), null);
        // Create the ultimate analysis subpanel
        String[] uaLabels = new String[]{UA_CARBON, UA_HYDROGEN, UA_NITROGEN,
                                         UA_SULFUR, UA_OXYGEN};
        // Carbon, hydrogen, nitrogen, sulfur and oxygen must stay in this order to match UA_C_IDX
        // through UA_O_IDX.
        SubPanel ultimateAnalysis = new SubPanel(ULTIMATE_ANALYSIS_TITLE, uaLabels,
                                                 getStoredFieldValues(uaLabels), null);

        // Create coal specific heat subpanel
        String[] cpLCVLabels = new String[]{CP_LABEL, rho_LABEL, LCV_LABEL,
                                            MwCV_LABEL, QHT_LABEL};
        // The label order must match SMF_CP_IDX through SMF_QHT_IDX. The units array is indexed
        // with the labels, so it needs one entry per label. The null title leaves this panel
        // without a border.
        SubPanel cpLCVData = new SubPanel(null, cpLCVLabels,
                                          getStoredFieldValues(cpLCVLabels),
                                          new String[] {"J/kg/K", "kg/m3",
                                                        "kcal/gm of Coal","gm/mol", " "});
        // The list must exist before setupComponents, which inserts the panels by index.
        subPanels = new ArrayList<SubPanel>();
        setupComponents(proximateAnalysis, ultimateAnalysis, cpLCVData);
    } // end constructor
    /**
     * Returns the stored field values for the labels parameter.
     * @param labels
     * @return double[] retVal
     */
    private double[] getStoredFieldValues(String[] labels) {
        double[] retVal = new double[labels.length];
        for (int i = 0; i < labels.length; i++) {
            // Unboxing the map value throws NullPointerException if a label has no stored entry,
            // so every label passed here needs a default above.
            retVal[i] = fieldData.get(labels[i]);
        }
        return retVal;
    } // end of getStoredFieldValues
 /**************************************************************************************
  * method storeFieldValues
  * Stores the current field values in cache.
  */
    public void storeFieldValues() {
        // Values that failed to parse arrive as NaN and are stored as such, so the next dialog
        // shows "NaN" in that field.
        ArrayList<FieldPair> paList = subPanels.get(PROXIMATE_ANALYSIS_IDX).getFieldValuePairs();
        ArrayList<FieldPair> uaList = subPanels.get(ULTIMATE_ANALYSIS_IDX).getFieldValuePairs();
        ArrayList<FieldPair> cpLCVList = subPanels.get(CP_LCV_IDX).getFieldValuePairs();
        for (FieldPair fp : paList) {
            fieldData.put(fp.fieldName, fp.fieldValue);
        }
        for (FieldPair fp : uaList) {
            fieldData.put(fp.fieldName, fp.fieldValue);
        }
        for (FieldPair fp : cpLCVList) {
            fieldData.put(fp.fieldName, fp.fieldValue);
        }
    } // end of storeFieldValues()

//-----------------------------------------------------------------------------------
// Private
//-----------------------------------------------------------------------------------
    // ** Calculation methods **
 /**************************************************************************************
  * method calcProximateAnalysis()
  * Computes the volatile matter percentage of volatile matter plus fixed carbon.
  *
  * @param paList
  * @return YY, the volatile matter percentage
  */
    private double calcProximateAnalysis(ArrayList<FieldPair> paList) {
        // Both values are read by position, so they rely on the proximate label order. With the
        // defaults, 100 * 0.374 / (0.374 + 0.543) = 40.79. A zero sum of the two gives NaN or
        // infinity, not an exception.
        double vm = paList.get(CCGenericController.SMF_VM_IDX).fieldValue;
        double fc = paList.get(CCGenericController.SMF_FC_IDX).fieldValue;
        double YY = (100.0 * vm) / (vm + fc);
        return YY;
    } // end of calcProximateAnalysis()
/**************************************************************************************
 * method calcCVM()
 * Returns an array of normalized, dry, ash free ultimate analysis percents.
 *
 * @param uaList
 * @param paList
 * @param Q
 * @return double[] retVal
 */           
    private double[] calcCVM(ArrayList<FieldPair> uaList,
                             ArrayList<FieldPair> paList, double Q) {
        double[] retVal = new double[uaList.size()];
        int counter = 0;
        double sum = 0.0;

        // calculate the ultimate analysis percentages normalized to 100.0%
        for (FieldPair fp : uaList) {
            // The percents are rescaled by their own sum, so the entries need not add up to 100. A
            // zero sum makes every entry NaN or infinite.
            sum += fp.fieldValue;
        }
        for (FieldPair fp : uaList) {
            retVal[counter] = ((fp.fieldValue) / sum) * 100.0;
            counter++;
        }

        // pa is 100 minus Q times the volatile percent, and it is taken off the carbon entry only.
        // With the defaults and Q = 1, pa = 100 - 40.79 = 59.21, and carbon drops from 80.36 to
        // 21.15.
        double pa = 100.0 - (calcProximateAnalysis(paList)) * Q;
        retVal[UA_C_IDX] = retVal[UA_C_IDX] - pa;
        // normalize to 1 rather to 100
        for (int i = 0; i < retVal.length; i++) {
            // Because the percents summed to 100 before pa was subtracted, the five entries now
            // sum to Q * YY / 100. The defaults give 0.2115, 0.0508, 0.0145, 0.0094 and 0.1217,
            // summing to 0.4079.
            retVal[i] = retVal[i] / 100.0;
        }
        return retVal;
    } // end of calcCVM()
 /**************************************************************************************
  * method convertToMoles()
  * Converts the cvm mass fractions in place to moles per mole of coal volatile,
  * scaling by the coal volatile molecular weight divided by the sum of cvm and
  * dividing each element by its molecular weight.
  *
  * @param cvm
  * @param mwCV
  */
    private void convertToMoles(double[] cvm, double mwCV) {
        // Coming from calcCVM, this sum equals Q times the volatile percent over 100, which is
        // 0.4079 with the defaults.
        double sum = 0.0;
        for (int i = 0; i < cvm.length; i++) {
            sum += cvm[i];
        }

        // With mwCV = 50 and the default sum 0.4079, fac = 122.58, so carbon becomes 0.2115 *
        // 122.58 / 12.01115 = 2.16 moles. A zero sum makes fac infinite.
        double fac = mwCV / sum;

        // The array is changed in place, so callers must not reuse it as mass fractions
        // afterwards. Each element is matched to its weight by its UA index.
        cvm[UA_C_IDX] *= (fac / mw_C);
        cvm[UA_H_IDX] *= (fac / mw_H);
        cvm[UA_N_IDX] *= (fac / mw_N);
        cvm[UA_O_IDX] *= (fac / mw_O);
        cvm[UA_S_IDX] *= (fac / mw_S);
    } // end of convertToMoles()
 /**************************************************************************************
  * method calculateHfCV()
  * Calculates the heat of formation of coal volatiles.
  *
  * @param HCO
  * @param paList
  * @param Q
  * @return HfCV, the heat of formation of coal volatiles.
  */
    private double calculateHfCV(double HCO, ArrayList<FieldPair> paList, double Q) {
        // calculate volatile yield fraction YY
        double vm = paList.get(CCGenericController.SMF_VM_IDX).fieldValue;
        double fc = paList.get(CCGenericController.SMF_FC_IDX).fieldValue;
        // Unlike calcProximateAnalysis, this YY is a fraction scaled by Q rather than a percent:
        // 0.374 / 0.917 = 0.4079 with the defaults and Q = 1. It must be nonzero for the division
        // below.
        double YY = (Q * vm) / (vm + fc);
        // convert kcal/gm to J/kg and divide by the volatile yield fraction
        double HfCV = ((HCO * 4.184e+06) / YY);
        // One kcal/g is 4184 J per 0.001 kg, hence 4.184e+06. With the defaults HCO is about
        // -0.045, so HfCV is about -0.045 * 4.184e+06 / 0.4079 = -4.6e+05 J/kg.
        return HfCV;
    } // end of calculateHfCV()
 /**************************************************************************************
  * method calculateHCO()
  * Heat of combustion based on dry mineral matter free ultimate analysis.
  * The conversion factor for mass percentage, x_Mf_e, to moles is:
  *
  *              x_e   
  *     f_e = -------, where x_e is the normalized mass percent (i.e. fraction).
  *           Mw_e                                              
  *
  *    Combustion carbon dioxide, water vapor, and sulfur dioxide formation.
  *
  *         i = j*HfCO2 + k*HfH2O + m*HfSO2 + LCV
  *
  *    j = mass fractional moles of carbon (the result as a mole fraction,
  *        normalized to 1.0 (i.e. 100%).
  *    k = mass fractional moles of hydrogen.
  *    m = mass fractional moles of sulphur.
  *
  * @param uaList
  * @param LCV
  * @return HCO
  */        
    private double calculateHCO(ArrayList<FieldPair> uaList, double LCV) {
        // compute mass fractional moles of CO, H2O, and SO2
        double HfCO2 = -94.0572;
        // The heats of formation are per mole. Multiplied by moles per gram, they give kcal per
        // gram, the unit of the LCV field.
        double HfH2O = -28.89895; 
        double HfSO2 = -70.96; 
        double sumUA = 0.0;
        for (FieldPair fp : uaList) {
            sumUA += fp.fieldValue;
        }
        // This uses the raw ultimate analysis, not the carbon-reduced values from calcCVM.
        // Nitrogen and oxygen enter only through the normalizing sum.
        double cPctSum = (uaList.get(UA_C_IDX).fieldValue) / sumUA;
        double hPctSum = (uaList.get(UA_H_IDX).fieldValue) / sumUA;
        double sPctSum = (uaList.get(UA_S_IDX).fieldValue) / sumUA;
        // compute the molar quantities
        double molesC = cPctSum / mw_C;
        double molesH = hPctSum / mw_H;
        double molesS = sPctSum / mw_S;
        // With the defaults: 0.066905 * -94.0572 + 0.050398 * -28.89895 + 0.00029317 * -70.96 =
        // -7.770. Adding the LCV of 7.725 gives -0.045 kcal/g.
        double sum = (molesC * HfCO2) + (molesH * HfH2O) + (molesS * HfSO2);
        return (sum + LCV);
    } // end of calculateHCO()
 /**************************************************************************************
  * method getPAVars()
  * Returns proximate analysis variables as an ArrayList of field pairs.
  *
  * @return paList
  */
    public ArrayList<FieldPair> getPAVars() {
        // The list is rebuilt from the text fields on each call, so it reflects unsaved edits, and
        // a field that does not parse comes back as NaN.
        ArrayList<FieldPair> paList = subPanels.get(PROXIMATE_ANALYSIS_IDX).getFieldValuePairs();
        return paList;
    } // end of getPAVars()
/**************************************************************************************
 * method getLagVars()
 * Returns a lagrangian variables as an ArrayList of field pairs.
 * 
 * @return lagList
 */
    public ArrayList<FieldPair> getLagVars() {
        // Entries follow the SMF_CP_IDX through SMF_QHT_IDX order and are parsed afresh on each
        // call.
        ArrayList<FieldPair> lagList = subPanels.get(CP_LCV_IDX).getFieldValuePairs();
        return lagList;
    } // end of getLagVars()
 /**************************************************************************************
  * method calculateChemVars()
  * This method returns the normalized mole fractions of the coal volatiles,
  * user specified Cp, rho, and calculated HfCV values in that order.
  *
  * Returns NULL if the subpanels ArrayList has not been set.
  *
  * @return retVal
  */
    public double[] calculateChemVars() {
        if (subPanels != null) {
            ArrayList<FieldPair> paList = subPanels.get(PROXIMATE_ANALYSIS_IDX).getFieldValuePairs();
            ArrayList<FieldPair> uaList = subPanels.get(ULTIMATE_ANALYSIS_IDX).getFieldValuePairs();
            ArrayList<FieldPair> cpLCVList = subPanels.get(CP_LCV_IDX).getFieldValuePairs();

            // Each value is taken by position in the Cp/LCV panel. A field that failed to parse is
            // NaN and carries into every result that uses it.
            double Cp = cpLCVList.get(CCGenericController.SMF_CP_IDX).fieldValue;
            double rho = cpLCVList.get(CCGenericController.SMF_RHO_IDX).fieldValue;
            double lcv = cpLCVList.get(CCGenericController.SMF_LCV_IDX).fieldValue;
            double mwCV = cpLCVList.get(CCGenericController.SMF_MWCV_IDX).fieldValue;
            double Q = cpLCVList.get(CCGenericController.SMF_QHT_IDX).fieldValue;

            // calcCVM must run before convertToMoles, which overwrites cvm in place. calculateHCO
            // reads the raw ultimate analysis and is unaffected by either.
            double[] cvm = calcCVM(uaList, paList, Q);
            convertToMoles(cvm, mwCV);
            double HCO = calculateHCO(uaList, lcv);
            double HfCV = calculateHfCV(HCO, paList, Q);

            // Load the return value with user entered properties and calculated CV values
            double[] retVal = new double[cvm.length + 3];
            // Positions 0 to 4 follow UA_C_IDX to UA_O_IDX, and the next three are OUT_VAR_Cp_IDX,
            // OUT_VAR_RHO_IDX and OUT_VAR_HfCV_IDX. This holds only while the ultimate analysis
            // has five fields.
            for (int i = 0; i < cvm.length; i++) {
                // copy over the moles of C, H, N, S, and O
                retVal[i] = cvm[i];
            }
            retVal[cvm.length] = Cp;     // specific heat
            retVal[cvm.length + 1] = rho;    // density
            retVal[cvm.length + 2] = HfCV;   // heat of formation

            return retVal;
        }
        return null;
    } // end of calculateChemVars()
//-----------------------------------------------------------------------------------
// Implementor Classes
//-----------------------------------------------------------------------------------
    private class SubPanel extends JPanel {
        /**
         * Each label gets one row with a label, a text field and an optional units label, aligned
         * in columns by a GroupLayout.
         */
        public ArrayList<JLabel> labelList;
        public ArrayList<JTextField> fieldList;
        public ArrayList<JLabel> unitsList;
        public int numFields = 0;

// set up the graphical variables
        public SubPanel(String title, String[] labels, double[] fieldDefault,
                        String[] unitsTxt) {
            // set up the titled border
            if (title != null) {
                setBorder(new TitledBorder(title));
            }
            // Without labels the lists stay null and numFields stays 0, so getFieldValuePairs
            // returns an empty list.
            if (labels == null) {
                return;
            }
            numFields = labels.length;
            labelList = new ArrayList<JLabel>();
            fieldList = new ArrayList<JTextField>();
            // unitsList exists only when units are given. When fieldDefault and unitsTxt are
            // present, each must have at least as many entries as labels.
            if (unitsTxt != null) {
                unitsList = new ArrayList<JLabel>();
            }
            GroupLayout groupLayout = new GroupLayout(this);
            this.setLayout(groupLayout);
            groupLayout.setAutoCreateContainerGaps(true);
            groupLayout.setAutoCreateGaps(true);

            // create the horizontal alignment for the different groups
            GroupLayout.SequentialGroup hSequentialGroup = groupLayout.createSequentialGroup();
            // Labels are right-aligned against the fields, which are left-aligned. The units
            // column is also left-aligned and is added only when units exist.
            GroupLayout.ParallelGroup hLabelGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING);
            GroupLayout.ParallelGroup hFieldGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            GroupLayout.ParallelGroup hUnitsGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
            hSequentialGroup.addGroup(hLabelGroup);
            hSequentialGroup.addGroup(hFieldGroup);
            if (unitsTxt != null) {
                hSequentialGroup.addGroup(hUnitsGroup);
            }

            // create the vertical alignment
            GroupLayout.SequentialGroup vSequentialGroup = groupLayout.createSequentialGroup();

            // horizontal alignment groups
            groupLayout.setHorizontalGroup(hSequentialGroup);
            // vertical alignment groups
            groupLayout.setVerticalGroup(groupLayout.createBaselineGroup(true, true).addGroup(vSequentialGroup));

            // set up the labels and fields
            for (int i = 0; i < labels.length; i++) {
                JLabel label = new JLabel(labels[i]);
                JTextField field = new JTextField();
                if (fieldDefault != null) {
                    field.setText(Double.toString(fieldDefault[i]));
                }
                field.setSize(100, 20);

                labelList.add(label);
                fieldList.add(field);

                // Each row is a baseline-aligned parallel group, so its label, field and units
                // share one text baseline.
                GroupLayout.ParallelGroup vGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE);

                vGroup.addComponent(label);
                vGroup.addComponent(field);

                hLabelGroup.addComponent(label);
                hFieldGroup.addComponent(field);

                if (unitsTxt != null) {
                    JLabel units = new JLabel(unitsTxt[i]);
                    unitsList.add(units);
                    vGroup.addComponent(units);
                    hUnitsGroup.addComponent(units);
                }
                // add group to vertical sequential group
                vSequentialGroup.addGroup(vGroup);
            } // end for i
        } // end of SubPanel constructor
        
     // return a collection of label and value pairs
        public ArrayList<FieldPair> getFieldValuePairs() {
            ArrayList<FieldPair> retVal = new ArrayList<FieldPair>();
            // Every field yields one pair even when parsing fails, so list positions always match
            // the label order used by the index constants.
            for (int i = 0; i < numFields; i++) {
                JLabel label = labelList.get(i);
                JTextField field = fieldList.get(i);
                double fieldVal = Double.NaN;
                try {
                    // An empty field fails to parse here. Leading and trailing blanks are accepted
                    // by Double.parseDouble.
                    fieldVal = Double.parseDouble(field.getText());
                }
                catch (NumberFormatException nef) {
                    // The error is reported through the controller and the value stays NaN, so one
                    // bad field does not stop the rest from being read.
                    controller.printlnOutputWindow("Field " + label.getText()
                            + " does not have a valid double value.");
                }
                
                // The name is the label text, blanks included, which is the key storeFieldValues
                // writes into fieldData.
                retVal.add(new FieldPair(label.getText(), fieldVal));
            }
            return retVal;
        } // end of getFieldValuePairs
    } // end of SubPanel class
 /**************************************************************************************
  * setupComponents()   -- Sets up the graphical components.
  *
  * @param proximateAnalysis
  * @param ultimateAnalysis
  * @param cpLCVData
  */
    private void setupComponents(SubPanel proximateAnalysis,
                                 SubPanel ultimateAnalysis, SubPanel cpLCVData) {
        // Indexed add into the empty list requires inserting 0, 1 and 2 in this order; any other
        // order throws IndexOutOfBoundsException.
        subPanels.add(PROXIMATE_ANALYSIS_IDX, proximateAnalysis);
        subPanels.add(ULTIMATE_ANALYSIS_IDX, ultimateAnalysis);
        subPanels.add(CP_LCV_IDX, cpLCVData);
        // set up the graphical components
        this.setVisible(true);
        // The page axis stacks the pair of analysis panels above the Cp/LCV panel.
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

        // groupSets is used to layout the proximate and ultimate analysis subpanels
        JPanel groupSets = new JPanel();
        GroupLayout horizSet = new GroupLayout(groupSets);
        horizSet.setAutoCreateContainerGaps(true);
        horizSet.setAutoCreateGaps(true);

        // The proximate and ultimate panels sit side by side and share a top edge.
        horizSet.setHorizontalGroup(
                horizSet.createSequentialGroup()
                .addComponent(proximateAnalysis)
                .addComponent(ultimateAnalysis)
                );
        horizSet.setVerticalGroup(
                horizSet.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(proximateAnalysis)
                .addComponent(ultimateAnalysis)
                );

        groupSets.setLayout(horizSet);
        add(groupSets);
        add(cpLCVData);
    } // end of setupComponents()
 /**************************************************************************************
  * class FieldPair
  * Support class for a simple label/value pair.
  */
    class FieldPair {
        /**
         * The field name; String fieldName
         */
        String fieldName = "";
        /**
         * The field value; double fieldValue
         */
        double fieldValue = 0.0;
        public FieldPair(String fieldName, double fieldValue) {
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
        }
    } // end of FieldPair class
}
