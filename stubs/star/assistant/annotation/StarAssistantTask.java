// Stands in for STAR-CCM+'s API: @StarAssistantTask, a task's title, page and controller.
package star.assistant.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import star.assistant.TaskController;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StarAssistantTask {

  String display();

  String contentPath();

  Class<? extends TaskController> controller();
}
