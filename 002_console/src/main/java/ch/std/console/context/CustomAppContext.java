package ch.std.console.context;

import org.springframework.context.ApplicationContext;

/**
 * The CustomAppContext wraps the Spring application context and provides the {@link RepositoryContext}
 */
public class CustomAppContext {

	private ApplicationContext applicationContext;

	private RepositoryContext repositoryContext;

	public CustomAppContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
		this.repositoryContext = new RepositoryContext();
	}

	/**
	 * @return the context held by {@link ApplicationContextProvider}
	 */
	public static CustomAppContext getCurrentContext() {
		return ApplicationContextProvider.getContext();
	}

	public RepositoryContext getRepositoryContext() {
		return repositoryContext;
	}

	public <T> T getBean(Class<T> requiredType) {
		return applicationContext.getBean(requiredType);
	}
}
