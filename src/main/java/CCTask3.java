/*
 * Builds two gas-phase reactions in the reacting model of the continuum named CC_PHYSICS_NAME, as
 * steps of an assistant task gated on the gas component list being ready. Each step first makes
 * sure the component manager is cached through setupReactions. It then reuses a reaction with the
 * expected presentation name or creates one, fills in reactants and products with stoichiometric
 * coefficients, selects the reaction in the tree and marks the step done so later calls do
 * nothing. The coal-volatile reaction derives its coefficients from the elemental composition of
 * the CoalVolatile gas component.
 */
import java.util.ArrayList;

import star.assistant.annotation.StarAssistantTask;
import star.base.neo.ClientServerObject;
import star.combustion.EbuCombustionModel;
import star.common.PhysicsContinuum;
import star.material.Atom;
import star.material.ElementalCompositionMethod;
import star.material.GasComponent;
import star.material.GasMixture;
import star.material.MaterialElementalComposition;
import star.material.MixtureComponentManager;
import star.material.MultiComponentGasModel;
import star.reactions.ReactingModel;
import star.reactions.Reaction;
import star.reactions.ReactionComponent;
import star.reactions.ReactionManager;

@StarAssistantTask(
		display = "3. Setup Gas-Phase Reactions",
		contentPath = "html/CoalCombustion3_GasPhaseReaction.html",
		controller = CCTask3.CCTask3Controller.class
)
public class CCTask3 extends CCTask {


	/**
	 * Presentation names under which each reaction is looked up and created; renaming one means an
	 * existing reaction with the old name is no longer found and a second reaction is created.
	 */
	public enum EnumCSO {
		REACTION_COAL_VOLATILE("CoalVolatile + O2 -> Products"),
		REACTION_CO2("C + 0.5 O2 -> CO2");

		public final String reactionName;

		EnumCSO(String reactionName) {
			this.reactionName = reactionName;
		}
	}

	public class CCTask3Controller extends CCGenericController {
		private ReactingModel reactingModel = null;
		/**
		 * Component manager of the gas mixture, cached by setupReactions; it stays null until
		 * then, and both reaction steps use that null to decide to run setup first.
		 */
		private MixtureComponentManager components = null;

		public CCTask3Controller() {
		}

		/**
		 * Sets the EBU reaction control option, caches the gas mixture's component manager for the
		 * reaction steps and returns the continuum's reacting model.
		 */
		public ReactingModel setupReactions() {
			PhysicsContinuum continuum =
					getPhysicsContinuum(CC_PHYSICS_NAME, true);

			EbuCombustionModel ebuCombustionModel = (EbuCombustionModel)continuum.getModelManager().getModel(EbuCombustionModel.class);
			ebuCombustionModel.getReactionControlOption().setSelected(1);

			MultiComponentGasModel multiComponentGasModel = (MultiComponentGasModel) continuum.getModelManager().getModel(MultiComponentGasModel.class);
			components = ((GasMixture) multiComponentGasModel.getMixture()).getComponents();

			return (ReactingModel) continuum.getModelManager().getModel(ReactingModel.class);
		}

		/**
		 * Adds a new reaction to the reacting model and names it, so a later hasObject lookup by
		 * that name finds it instead of creating another.
		 */
		private Reaction createReaction(String reactionName) {
			ReactingModel reactModel = getReactingModel();
			ReactionManager reactManager = reactModel.getReactions();
			Reaction reaction = reactManager.createReaction();
			reaction.setPresentationName(reactionName);
			return reaction;
		}

		/**
		 * Fetched afresh from the continuum on every call rather than kept in a field.
		 */
		private ReactingModel getReactingModel() {
			PhysicsContinuum continuum =
					getPhysicsContinuum(CC_PHYSICS_NAME, true);

			return (ReactingModel) continuum.getModelManager().getModel(ReactingModel.class);
		}


		public void reactCoalVolatile() {

			// The completion flag makes this step run at most once; after it is set, repeat calls
			// return without touching the reaction.
			if(!isActionComplete("reactCoalVolatile")) {

				if(components == null) {
					setupReactions();
				}
				// Reuse a reaction already carrying this name; a new one is created only when
				// hasObject finds none.
				Reaction reaction = (Reaction) getReactingModel().getReactions().hasObject(EnumCSO.REACTION_COAL_VOLATILE.reactionName);
				if (reaction == null) {
					reaction = createReaction(EnumCSO.REACTION_COAL_VOLATILE.reactionName);
				}
				printlnOutputWindow("Reaction to be used " + reaction.toString());
				addToTaskLookup(reaction);

				// Coefficient 1 on the volatile fixes the basis, so every coefficient below is per
				// mole of CoalVolatile.
				ReactionComponent reactantCoalVolatile = reaction.getReactants().addReactant(components.getComponent("CoalVolatile"));
				reactantCoalVolatile.getStoichCoeff().setValue(1.0);

				PhysicsContinuum continuum =
						getPhysicsContinuum(CC_PHYSICS_NAME, true);

				MultiComponentGasModel multiCompGasModel =
						(MultiComponentGasModel) continuum.getModelManager().getModel(MultiComponentGasModel.class);
				GasMixture gasMixture = (GasMixture) multiCompGasModel.getMixture();
				GasComponent coalVol = (GasComponent) gasMixture.getComponents().getComponent("CoalVolatile");

				ElementalCompositionMethod ecm = (ElementalCompositionMethod)((MaterialElementalComposition)coalVol.getMaterialProperties().getMaterialProperty(MaterialElementalComposition.class)).getMethod();

				// Atom counts of CoalVolatile read from its elemental composition; they feed the
				// product coefficients computed below.
				Atom atomC = ecm.getAtomManager().getAtom("C");
				double molesC = atomC.getValue();

				Atom atomH = ecm.getAtomManager().getAtom("H");
				double molesH = atomH.getValue();

				Atom atomO = ecm.getAtomManager().getAtom("O");
				double molesO = atomO.getValue();

				Atom atomN = ecm.getAtomManager().getAtom("N");
				double molesN = atomN.getValue();

				Atom atomS = ecm.getAtomManager().getAtom("S");
				double molesS = atomS.getValue();

				// CoalVolatile + O2 --> H2O + N2 + SO2 + CO
				double stoicN2 =  (molesN / 2.0);
				double stoicSO2 = molesS;
				double stoicH2O = (molesH / 2.0);
				double stoicCO = molesC;
				// Oxygen balance: oxygen atoms needed in the products (two per SO2, one per H2O
				// and one per CO) minus those the volatile already carries, halved for O2.
				// Example: C=1, H=4, O=N=S=0 gives H2O=2, CO=1 and O2=0.5*(0+2+1-0)=1.5.
				double stoicO2 = 0.5 * ((2.0 * stoicSO2) + stoicH2O + stoicCO - molesO );

				ReactionComponent productH2O = reaction.getProducts().addProduct(components.getComponent("H2O"));
				productH2O.getStoichCoeff().setValue(stoicH2O);

				ReactionComponent productN2 = reaction.getProducts().addProduct(components.getComponent("N2"));
				productN2.getStoichCoeff().setValue(stoicN2);

				ReactionComponent productCO = reaction.getProducts().addProduct(components.getComponent("CO"));
				productCO.getStoichCoeff().setValue(stoicCO);

				ReactionComponent productSO2 = reaction.getProducts().addProduct(components.getComponent("SO2"));
				productSO2.getStoichCoeff().setValue(stoicSO2);

				ReactionComponent  reactantO2 = reaction.getReactants().addReactant(components.getComponent("O2"));
				reactantO2.getStoichCoeff().setValue(stoicO2);

				// The finished reaction is selected in the tree so the user sees what was built.
				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(reaction);
				selectKeyNodes(csoList);

				setActionComplete("reactCoalVolatile");
			}
		}


		public void reactCO2() {

			if(!isActionComplete("reactCO2")) {

				if(components == null) {
					setupReactions();
				}
				Reaction reaction = (Reaction) getReactingModel().getReactions().hasObject(EnumCSO.REACTION_CO2.reactionName);
				if (reaction == null) {
					reaction = createReaction(EnumCSO.REACTION_CO2.reactionName);
				}
				printlnOutputWindow("Reaction to be used " + reaction.toString());
				addToTaskLookup(reaction);

				// The reaction built here takes CO as reactant, giving CO + 0.5 O2 -> CO2 under
				// the REACTION_CO2 name.
				ReactionComponent reactantCO = reaction.getReactants().addReactant(components.getComponent("CO"));
				reactantCO.getStoichCoeff().setValue(1.0);

				ReactionComponent  reactantO2 = reaction.getReactants().addReactant(components.getComponent("O2"));
				reactantO2.getStoichCoeff().setValue(0.5);

				ReactionComponent productCO2 = reaction.getProducts().addProduct(components.getComponent("CO2"));
				productCO2.getStoichCoeff().setValue(1.0);

				setActionComplete("reactCO2");

				ArrayList<ClientServerObject> csoList = new ArrayList<ClientServerObject>();
				csoList.add(reaction);
				selectKeyNodes(csoList);

			}
		}

	}


	/**
	 * The task is offered only once the gas component list conditions hold; the description states
	 * that requirement.
	 */
	public CCTask3() {
		setPreconditions(createGasComponentListConditions());
		setPreconditionDescription("Individual gas species need to be initialized.");
	}






}
