/*
 * Filters client-server objects by presentation name: with no name every object passes, otherwise
 * only objects whose presentation name equals it exactly.
 */
import star.base.neo.ClientServerObject;
import star.common.filters.Predicate;

public class ExistentialPredicate<T extends ClientServerObject> implements Predicate<T> {

	String nodeName;
	public ExistentialPredicate() {
		nodeName = null;
	}


	public ExistentialPredicate(String nodeName) {
		this.nodeName = nodeName;
	}

	@Override
	public boolean evaluate(T object) {
		if(nodeName!= null && !nodeName.equals(object.getPresentationName())) {
			return false;
		}

		return true;
	}

}
