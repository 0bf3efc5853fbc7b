package ch.std.console.context;

import ch.std.console.repositories.CityRepository;

import javax.sql.DataSource;

/**
 * The RepositoryContext is used to provide access of JPA repositories
 */
public class RepositoryContext {
	
	/**
	 * Protected: context is not intended to be instantiated from other classes than {@link CustomAppContext}.
	 */
	protected RepositoryContext() {
	}

	/**
	 * The bean is looked up anew on every call. This only works after Spring has set the
	 * provider's context.
	 */
	public DataSource getDataSource() {
		return ApplicationContextProvider.getContext().getBean(DataSource.class);
	}

	public CityRepository getCityRepository() {
		return ApplicationContextProvider.getContext().getBean(CityRepository.class);
	}

}
