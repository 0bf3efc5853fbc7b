/*
 * Spring calls setApplicationContext when creating this component. That call wraps the Spring
 * context in a CustomAppContext and stores it in a static field, so static code such as
 * RepositoryContext can look up beans. Before that call, getContext returns null, and setContext
 * replaces the stored value.
 */
package ch.std.console.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class ApplicationContextProvider implements ApplicationContextAware {
	
	private static CustomAppContext context;

	public CustomAppContext getApplicationContext() {
		return context;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		ApplicationContextProvider.context = new CustomAppContext(applicationContext);
	}
	
	public static CustomAppContext getContext() {
		return context;
	}
	
	public static void setContext(CustomAppContext context) {
		ApplicationContextProvider.context = context;
	}
}
