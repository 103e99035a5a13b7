/*
 * Token types for class keywords, each paired with the mixed-case UDL spelling that getValue
 * returns, while getName returns the upper-case constant name.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/**
 * Class keywords, inside the brackets after the class name. NOT is the {@code Not} before a flag.
 */
public enum ClassModifier implements WithValue, CaseInsensitive {
  /**
   * The constants are in alphabetical order, and each spelling upper-cased equals its constant
   * name, as SqlRowIdName gives SQLROWIDNAME; renaming a constant changes the name its token
   * reports.
   */
  ABSTRACT("Abstract"),
  /**
   * CLASSTYPE and the seventeen other keywords named in ClassModifierValue have a matching value
   * constant there; keywords such as ABSTRACT, COMPILEAFTER or DEPENDSON have none.
   */
  CLASSTYPE("ClassType"),
  CLIENTDATATYPE("ClientDataType"),
  CLIENTNAME("ClientName"),
  COMPILEAFTER("CompileAfter"),
  CONSTRAINTCLASS("ConstraintClass"),
  DDLALLOWED("DdlAllowed"),
  DEPENDSON("DependsOn"),
  DEPRECATED("Deprecated"),
  EMBEDDEDCLASS("EmbeddedClass"),
  FINAL("Final"),
  GENERATEDBY("GeneratedBy"),
  HIDDEN("Hidden"),
  INDEXCLASS("IndexClass"),
  INHERITANCE("Inheritance"),
  LANGUAGE("Language"),
  LEGACYINSTANCECONTEXT("LegacyInstanceContext"),
  MEMBERSUPER("MemberSuper"),
  NOCONTEXT("NoContext"),
  NOEXTENT("NoExtent"),
  NOT("Not"),
  ODBCTYPE("OdbcType"),
  OWNER("Owner"),
  PROCEDUREBLOCK("ProcedureBlock"),
  PROJECTIONCLASS("ProjectionClass"),
  PROPERTYCLASS("PropertyClass"),
  QUERYCLASS("QueryClass"),
  SERVERONLY("ServerOnly"),
  SHARDED("Sharded"),
  SOAPBINDINGSTYLE("SoapBindingStyle"),
  SOAPBODYUSE("SoapBodyUse"),
  SQLCATEGORY("SqlCategory"),
  SQLROWIDNAME("SqlRowIdName"),
  SQLROWIDPRIVATE("SqlRowIdPrivate"),
  SQLTABLENAME("SqlTableName"),
  STORAGESTRATEGY("StorageStrategy"),
  SYSTEM("System"),
  TRIGGERCLASS("TriggerClass"),
  VIEWQUERY("ViewQuery");

  private final String value;

  ClassModifier(String value) {
    this.value = value;
  }

  @Override
  public String getName() {
    return name();
  }

  /** The keyword as UDL spells it; the match ignores case. */
  @Override
  public String getValue() {
    return value;
  }
}
