// Stands in for STAR-CCM+'s API: @StarAssistant, which marks the assistant the host loads.
package star.assistant.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StarAssistant {

  String display();

  String desc();
}
