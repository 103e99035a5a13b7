/**
 * Treats every method parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package org.sonar.plugins.fbcontrib;

import javax.annotation.ParametersAreNonnullByDefault;
