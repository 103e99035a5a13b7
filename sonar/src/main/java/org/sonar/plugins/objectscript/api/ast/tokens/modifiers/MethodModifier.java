/*
 * Token types for method keywords, each with the mixed-case spelling that getValue returns;
 * getName returns the constant name, which equals the spelling upper-cased, as SoapNameSpace gives
 * SOAPNAMESPACE.
 */
package org.sonar.plugins.objectscript.api.ast.tokens.modifiers;

import org.sonar.plugins.objectscript.api.ast.tokentypes.CaseInsensitive;
import org.sonar.plugins.objectscript.api.ast.tokentypes.WithValue;

/** Method keywords. */
public enum MethodModifier implements WithValue, CaseInsensitive {
  /**
   * Keywords with a constant in MethodModifierValue, such as CODEMODE or LANGUAGE, have a value
   * token; SOAPNAMESPACE, SQLPROC and WEBMETHOD have none there.
   */
  ABSTRACT("Abstract"),
  CLIENTNAME("ClientName"),
  CODEMODE("CodeMode"),
  DEPRECATED("Deprecated"),
  EXTERNALPROCNAME("ExternalProcName"),
  FINAL("Final"),
  FORCEGENERATE("ForceGenerate"),
  GENERATEAFTER("GenerateAfter"),
  INTERNAL("Internal"),
  LANGUAGE("Language"),
  NOCONTEXT("NoContext"),
  NOTINHERITABLE("NotInheritable"),
  PLACEAFTER("PlaceAfter"),
  PRIVATE("Private"),
  PROCEDUREBLOCK("ProcedureBlock"),
  PUBLICLIST("PublicList"),
  REQUIRES("Requires"),
  RETURNRESULTSETS("ReturnResultsets"),
  SERVERONLY("ServerOnly"),
  SOAPACTION("SoapAction"),
  SOAPBINDINGSTYLE("SoapBindingStyle"),
  SOAPBODYUSE("SoapBodyUse"),
  SOAPMESSAGENAME("SoapMessageName"),
  SOAPNAMESPACE("SoapNameSpace"),
  SOAPREQUESTMESSAGE("SoapRequestMessage"),
  SOAPTYPENAMESPACE("SoapTypeNameSpace"),
  SQLNAME("SqlName"),
  SQLPROC("SqlProc"),
  SQLROUTINE("SqlRoutine"),
  WEBMETHOD("WebMethod"),
  ZENMETHOD("ZenMethod");

  private final String value;

  MethodModifier(String value) {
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
