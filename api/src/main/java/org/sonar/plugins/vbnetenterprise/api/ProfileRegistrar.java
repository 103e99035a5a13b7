package org.sonar.plugins.vbnetenterprise.api;

import java.util.Collection;

import org.sonar.api.rule.RuleKey;
import org.sonar.api.server.ServerSide;
import org.sonarsource.api.sonarlint.SonarLintSide;

/**
 * A profile registrar class that may be declared as an "extension" in a plugin
 * to register rules of the default quality profile.
 */
@ServerSide
@SonarLintSide
public interface ProfileRegistrar {
	/**
	 * Implementations add default-profile rule keys through the given context, which must not be
	 * null.
	 */
	void register(RegistrarContext context);

	public static interface RegistrarContext {
		void registerDefaultQualityProfileRules(Collection<RuleKey> ruleKeys);
	}
}
