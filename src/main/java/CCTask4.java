/*
 * Sets up the Lagrangian coal phase of the combustion physics as an assistant task gated on a
 * Lagrangian physics condition and a CoalVolatile gas component condition. createLagrangianPhase
 * enables the particle, coal, energy, drag, coupling and dispersion models once and marks the step
 * done. The ash, char, raw-coal and devolatilization steps call it first when that mark is
 * missing, and they proceed only if the mark is present afterwards. The three component steps copy
 * density and specific heat from the shared Lagrangian value list onto one coal component each.
 * setDevolatilization links the two-step devolatilization model to CoalVolatile and derives its
 * mass coefficients from the shared proximate analysis and that list.
 */
import java.util.AbstractList;
import java.util.ArrayList;

import star.assistant.Condition;
import star.assistant.annotation.StarAssistantTask;
import star.base.neo.ClientServerObject;
import star.coal.CoalMassTransferModel;
import star.coal.CoalMoistureEvaporationModel;
import star.coal.FirstOrderCharOxidationModel;
import star.coal.FirstStepDevolatilizationProperties;
import star.coal.MultiComponentCoalModel;
import star.coal.SecondStepDevolatilizationProperties;
import star.coal.TwoStepDevolatilizationModel;
import star.common.PhysicsContinuum;
import star.energy.ConstantSpecificHeat;
import star.energy.SpecificHeatProperty;
import star.flow.ConstantDensityModel;
import star.flow.ConstantDensityProperty;
import star.lagrangian.DragForceModel;
import star.lagrangian.LagrangianEnergyModel;
import star.lagrangian.LagrangianPhase;
import star.lagrangian.MaterialParticleModel;
import star.lagrangian.TurbulentDispersionModel;
import star.lagrangian.TwoWayCouplingModel;
import star.material.ConstantMaterialPropertyMethod;
import star.material.GasComponent;
import star.material.GasMixture;
import star.material.MultiComponentCoalMaterial;
import star.material.MultiComponentGasModel;
import star.material.SolidComponent;

@StarAssistantTask(
		display = "4. Setup Lagrangian / Coal Models",
		contentPath = "html/CoalCombustion4_ModuleGen.html",
		controller = CCTask4.CCTask4Controller.class
)
public class CCTask4 extends CCTask {


	/**
	 * Both conditions go into one list handed to setPreconditions; unlike the gas-reaction task,
	 * no precondition description is set.
	 */
	public CCTask4() {

		Condition<PhysicsContinuum> lagrangianPreCondition = getLagrangianPhysicsCondition();
		Condition<GasComponent> coalVolatilePreCondition = getCoalVolatileCondition();

		ArrayList<Condition<?>> condList = new ArrayList<Condition<?>>();
		condList.add(lagrangianPreCondition);
		condList.add(coalVolatilePreCondition);

		setPreconditions(condList);

	}






	public class CCTask4Controller extends CCGenericController {

		public CCTask4Controller() {
		}


		/**
		 * Returns the phase's first-order char oxidation model; when hasModel reports it absent,
		 * the model is enabled and then read back with getModel.
		 */
		private FirstOrderCharOxidationModel getOxidationModel() {
			LagrangianPhase phase = getLagrangianPhaseAutoCreate();
			FirstOrderCharOxidationModel focom = (FirstOrderCharOxidationModel) phase.getModelManager().hasModel(FirstOrderCharOxidationModel.class);
			if(focom == null) {
				phase.enable(FirstOrderCharOxidationModel.class);
				focom= (FirstOrderCharOxidationModel) phase.getModelManager().getModel(FirstOrderCharOxidationModel.class);
			}
			return focom;
		}


		public void selectAsh() {
			// Building the phase first lets this step be used on its own; if creation returns
			// early because no phase is available, the mark stays unset and the check below skips
			// the body.
			if(!isActionComplete("createLagrangianPhase")) {
				createLagrangianPhase();
			}

			// Density and specific heat come from the list stored under CP_LCV_KEY, and without
			// that list nothing changes. A null entry at either index would throw
			// NullPointerException on unboxing.
			AbstractList<Object> lagList = sharedTaskVarsLag.get(CP_LCV_KEY);
			if(lagList != null && isActionComplete("createLagrangianPhase")) {
				double cpVal = (Double) lagList.get(SMF_CP_IDX);
				double rhoVal = (Double) lagList.get(SMF_RHO_IDX);

				// Ash receives the same rho and cp as Char and RawCoal, since all three steps read
				// the same two indices of the same list.
				SolidComponent solidComponent = (SolidComponent) getCoalMaterial().getComponents().getComponent("Ash");

				ConstantMaterialPropertyMethod	constantMaterialPropertyMethod =
						(ConstantMaterialPropertyMethod) ((ConstantDensityProperty)solidComponent.getMaterialProperties().getMaterialProperty(ConstantDensityProperty.class)).getMethod();
				// The density property must use a constant method or the cast throws
				// ClassCastException; the same holds for specific heat below.
				constantMaterialPropertyMethod.getQuantity().setValue(rhoVal);

				ConstantSpecificHeat constantSpecificHeat =
						(ConstantSpecificHeat) ((SpecificHeatProperty)solidComponent.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class)).getMethod();
				constantSpecificHeat.getQuantity().setValue(cpVal);	

				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(solidComponent);
				// Selects and expands the component in the tree so its updated properties are
				// visible.
				selectExpandKeyNodes(csoList);
			}

		}





		/**
		 * Same flow as selectAsh, applied to the Char component.
		 */
		public void selectChar() {
			if(!isActionComplete("createLagrangianPhase")) {
				createLagrangianPhase();
			}
			AbstractList<Object> lagList = sharedTaskVarsLag.get(CP_LCV_KEY);
			if(lagList != null && isActionComplete("createLagrangianPhase")) {
				double cpVal = (Double) lagList.get(SMF_CP_IDX);
				double rhoVal = (Double) lagList.get(SMF_RHO_IDX);

				SolidComponent solidComponent = (SolidComponent) getCoalMaterial().getComponents().getComponent("Char");

				ConstantMaterialPropertyMethod	constantMaterialPropertyMethod =
						(ConstantMaterialPropertyMethod) ((ConstantDensityProperty)solidComponent.getMaterialProperties().getMaterialProperty(ConstantDensityProperty.class)).getMethod();
				constantMaterialPropertyMethod.getQuantity().setValue(rhoVal);

				ConstantSpecificHeat constantSpecificHeat =
						(ConstantSpecificHeat) ((SpecificHeatProperty)solidComponent.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class)).getMethod();
				constantSpecificHeat.getQuantity().setValue(cpVal);	

				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(solidComponent);
				selectExpandKeyNodes(csoList);
			}

		}

		/**
		 * Same flow as selectAsh, applied to the RawCoal component.
		 */
		public void selectRawCoal() {
			if(!isActionComplete("createLagrangianPhase")) {
				createLagrangianPhase();
			}
			AbstractList<Object> lagList = sharedTaskVarsLag.get(CP_LCV_KEY);
			if(lagList != null && isActionComplete("createLagrangianPhase")) {
				double cpVal = (Double) lagList.get(SMF_CP_IDX);
				double rhoVal = (Double) lagList.get(SMF_RHO_IDX);

				SolidComponent solidComponent = (SolidComponent) getCoalMaterial().getComponents().getComponent("RawCoal");

				ConstantMaterialPropertyMethod	constantMaterialPropertyMethod =
						(ConstantMaterialPropertyMethod) ((ConstantDensityProperty)solidComponent.getMaterialProperties().getMaterialProperty(ConstantDensityProperty.class)).getMethod();
				constantMaterialPropertyMethod.getQuantity().setValue(rhoVal);

				ConstantSpecificHeat constantSpecificHeat =
						(ConstantSpecificHeat) ((SpecificHeatProperty)solidComponent.getMaterialProperties().getMaterialProperty(SpecificHeatProperty.class)).getMethod();
				constantSpecificHeat.getQuantity().setValue(cpVal);	

				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(solidComponent);
				selectExpandKeyNodes(csoList);
			}

		}


		/**
		 * The coal material is the mixture held by the phase's multi-component coal model, which
		 * createLagrangianPhase enables.
		 */
		public MultiComponentCoalMaterial getCoalMaterial() {
			LagrangianPhase phase = getLagrangianPhaseAutoCreate();
			MultiComponentCoalModel multiComponentCoalModel = (MultiComponentCoalModel) phase.getModelManager().getModel(MultiComponentCoalModel.class);

			return (MultiComponentCoalMaterial)multiComponentCoalModel.getMixture();
		}

		public void setDevolatilization() {	
			if(!isActionComplete("createLagrangianPhase")) {
				createLagrangianPhase();
			}

			// Runs at most once; each early return below leaves the mark unset, so the step can be
			// retried after the missing piece is supplied.
			if(!isActionComplete("setDevolatilization")) {

				LagrangianPhase phase = getLagrangianPhaseAutoCreate();
				if(phase == null) {
					return;
				}

				PhysicsContinuum continuum =	
						getPhysicsContinuum(CC_PHYSICS_NAME, true);

				MultiComponentGasModel mcgm = (MultiComponentGasModel) continuum.getModelManager().getModel(MultiComponentGasModel.class);
				GasMixture gasMixture = (GasMixture) mcgm.getMixture();
				// hasObject returns null when no CoalVolatile component exists, which routes to
				// the diagnostic branch instead of failing.
				GasComponent coalVolatile = (GasComponent) gasMixture.getComponents().hasObject("CoalVolatile");

				TwoStepDevolatilizationModel twoStepDevolModel = (TwoStepDevolatilizationModel) phase.getModelManager().hasModel(TwoStepDevolatilizationModel.class);

				if(coalVolatile != null && twoStepDevolModel != null) {
					twoStepDevolModel.setCoalVolatileVapor(coalVolatile);


					AbstractList<Object> paList = sharedTaskVars.get(PROXIMATE_ANALYSIS_KEY);
					if(paList == null) {
						printlnOutputWindow("Devolatilization not set up correctly.  No proximate analysis stored; set up the gas species first.");
						return;
					}
					// Example: vm=0.3 and fc=0.6 give YY=0.3/0.9≈0.333, the first-step mass
					// coefficient; if both were zero, the double division would yield NaN.
					double vm = (Double) paList.get(SMF_VM_IDX);
					double fc = (Double) paList.get(SMF_FC_IDX);
					// volatile fraction of volatile matter plus fixed carbon
					double YY = vm / (fc+vm);

					AbstractList<Object> lagList = sharedTaskVarsLag.get(CP_LCV_KEY);
					if(lagList == null) {
						printlnOutputWindow("Devolatilization not set up correctly.  No Cp LCV values stored; set up the gas species first.");
						return;
					}

					// Q scales the first-step coefficient for the second step: with YY≈0.333 and
					// Q=1.5, YY_HT=0.5.
					double Q = (Double) lagList.get(SMF_QHT_IDX);

					FirstStepDevolatilizationProperties firstStep = twoStepDevolModel.getFirstStepProperties();   
					firstStep.setMassStoichiometricCoeff(YY);

					double YY_HT = YY * Q;

					SecondStepDevolatilizationProperties secondStep = twoStepDevolModel.getSecondStepProperties();    
					secondStep.setMassStoichiometricCoeff(YY_HT);

					ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
					csoList.add(twoStepDevolModel);
					selectKeyNodes(csoList);

					// Marked complete only after both coefficients are set and the model is
					// selected.
					setActionComplete("setDevolatilization");
				}
				else {
					// Both diagnostics print in the same call when both pieces are absent.
					if(coalVolatile == null) {
						printlnOutputWindow("Devolatilization not set up correctly.  No Coal Volatile present in the gas mixture.");
					}
					if(twoStepDevolModel == null) {
						printlnOutputWindow("Devolatilization not set up correctly.  No Two step Devolatilization Model present.");
					}

				}

			}	
		}




		/**
		 * Enables the coal particle models in one pass and sets the mark only afterwards; a null
		 * phase returns before the mark, so a later call retries.
		 */
		public void createLagrangianPhase() {
			if(!isActionComplete("createLagrangianPhase")) {
				LagrangianPhase phase = getLagrangianPhaseAutoCreate();
				if(phase == null) {
					return;
				}
				addToTaskLookup(phase);


				phase.enable(MaterialParticleModel.class);

				phase.enable(MultiComponentCoalModel.class);

				phase.enable(ConstantDensityModel.class);

				phase.enable(CoalMassTransferModel.class);

				phase.enable(FirstOrderCharOxidationModel.class);

				phase.enable(LagrangianEnergyModel.class);

				phase.enable(TwoStepDevolatilizationModel.class);

				phase.enable(CoalMoistureEvaporationModel.class);

				phase.enable(DragForceModel.class);

				phase.enable(TwoWayCouplingModel.class);
				phase.enable(TurbulentDispersionModel.class);

				setActionComplete("createLagrangianPhase");

				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(phase);
				selectExpandKeyNodes(csoList);

			}


		}


	}









}
