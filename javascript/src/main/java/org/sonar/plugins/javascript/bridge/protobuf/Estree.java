/*
 * Builds the protobuf file descriptor for a JavaScript syntax-tree schema from serialized data
 * held in the static initializer, and exposes it through getDescriptor. The static block runs
 * once, when the class is first used. It checks the protobuf runtime version, parses the data into
 * a FileDescriptor, then looks up 77 message descriptors by position, 0 through 76. It pairs each
 * message descriptor with a FieldAccessorTable that names that message's fields. The results sit
 * in package-private static final fields, so the static block is the only place that can set them,
 * and it must set each one exactly once.
 */
package org.sonar.plugins.javascript.bridge.protobuf;

/**
 * Holds only static members, so nothing here belongs to an instance. Everything becomes usable as
 * soon as the static initializer below completes without throwing.
 */
public final class Estree {
  /**
   * The private constructor prevents instances, so callers reach the descriptor data only through
   * the static members.
   */
  private Estree() {}
  /**
   * Descriptor of message index 0, whose accessor table below names Source, Start and End. Every
   * descriptor and table pair in this class is static final and has no initializer, so Java
   * requires the static block to assign it exactly once. Adding a message therefore takes a new
   * declaration pair here plus a matching lookup and table below.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SourceLocation_descriptor;
  /**
   * Holds only the field names for message 0. Protobuf turns those names into getter and setter
   * lookups by reflection when the table is bound to concrete message and builder classes, so a
   * misspelled name fails at that point, not in this class's initializer.
   */
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SourceLocation_fieldAccessorTable;
  /**
   * Descriptor of message index 1, the two-field message whose table names Line and Column.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Position_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Position_fieldAccessorTable;
  /**
   * Descriptor of message index 2. Its accessor table is by far the longest here, with 76 names,
   * most of them matching other message names in this class.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Node_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Node_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Program_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Program_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExportAllDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExportAllDeclaration_fieldAccessorTable;
  /**
   * Literal is message index 5 in the file's message list, yet it sits near the end of the Node
   * name list. The two orders are independent and must not be mixed up when editing.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Literal_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Literal_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Identifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Identifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExportDefaultDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExportDefaultDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_YieldExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_YieldExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_UpdateExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UpdateExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_UnaryExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UnaryExpression_fieldAccessorTable;
  /**
   * ThisExpression, like Super, DebuggerStatement and EmptyStatement, gets an accessor table with
   * an empty name array below, because it has no fields to reach.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ThisExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ThisExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TemplateLiteral_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TemplateLiteral_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TaggedTemplateExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TaggedTemplateExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SequenceExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SequenceExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ObjectExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ObjectExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SpreadElement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SpreadElement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Property_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Property_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AssignmentPattern_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AssignmentPattern_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_RestElement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_RestElement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ArrayPattern_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ArrayPattern_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ObjectPattern_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ObjectPattern_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrivateIdentifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PrivateIdentifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_NewExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_NewExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_Super_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_Super_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_MetaProperty_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MetaProperty_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_MemberExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MemberExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_LogicalExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_LogicalExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ImportExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImportExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_BlockStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BlockStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ConditionalExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ConditionalExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ClassExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ClassExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ClassBody_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ClassBody_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_StaticBlock_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_StaticBlock_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PropertyDefinition_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_PropertyDefinition_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_MethodDefinition_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_MethodDefinition_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ChainExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ChainExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_CallExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CallExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_BinaryExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BinaryExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AwaitExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AwaitExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_AssignmentExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_AssignmentExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ArrowFunctionExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ArrowFunctionExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ArrayExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ArrayExpression_fieldAccessorTable;
  /**
   * ArrayElement, like the location and position messages, has no matching entry in the Node
   * accessor names, so its only link into this class is this pair.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ArrayElement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ArrayElement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ClassDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ClassDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_FunctionDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FunctionDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExportNamedDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExportNamedDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExportSpecifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExportSpecifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_VariableDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_VariableDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_VariableDeclarator_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_VariableDeclarator_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ImportDeclaration_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImportDeclaration_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ImportNamespaceSpecifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImportNamespaceSpecifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ImportDefaultSpecifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImportDefaultSpecifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ImportSpecifier_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ImportSpecifier_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ForOfStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ForOfStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ForInStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ForInStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ForStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ForStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_DoWhileStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_DoWhileStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_WhileStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_WhileStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TryStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TryStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_CatchClause_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_CatchClause_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ThrowStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ThrowStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SwitchStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SwitchStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SwitchCase_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_SwitchCase_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_IfStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_IfStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ContinueStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ContinueStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_BreakStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_BreakStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_LabeledStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_LabeledStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ReturnStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ReturnStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_WithStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_WithStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_DebuggerStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_DebuggerStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_EmptyStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_EmptyStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExpressionStatement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExpressionStatement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_TemplateElement_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_TemplateElement_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_FunctionExpression_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_FunctionExpression_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_ExportAssignment_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_ExportAssignment_fieldAccessorTable;
  /**
   * Descriptor of the last message, index 76. The lookups below end with it, and its table names
   * only RawType.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_UnknownNode_descriptor;
  static final
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_UnknownNode_fieldAccessorTable;

  /**
   * Lite-registry overload. The body is empty, so there is nothing to add and the registry passed
   * in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Full-registry overload, offered so that callers holding an ExtensionRegistry can use the same
   * entry point; it only delegates.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast is required. ExtensionRegistry is a subclass of ExtensionRegistryLite, so without
    // the cast Java would pick this same overload as the most specific match and recurse until the
    // stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Returns the FileDescriptor assigned in the static block. Any outside call first triggers class
   * initialization, so the caller gets the built descriptor, and the same instance on every call.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is set inside the static block after the data array exists. Only the
   * initializer writes it; getDescriptor and the final feature-resolution step read it.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Runs before anything else in the initializer. The library compares the running protobuf
    // runtime with the expected major 4, minor 29, patch 3 and throws if they are incompatible,
    // passing this class name so the error says which class failed. Inside a static initializer
    // that throw surfaces as ExceptionInInitializerError on first use, and later uses see
    // NoClassDefFoundError, so a mismatched runtime jar disables the whole class, not a single
    // message.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      29,
      3,
      "",
      Estree.class.getName());
    // The serialized file descriptor, split into constant string pieces joined with +. The split
    // points carry no meaning, and some fall in the middle of names. Each char, written mostly as
    // octal escapes, stands for one byte in the range 0 to 255, and the build call turns the chars
    // back into bytes with ISO-8859-1. Changing, adding or removing any character changes those
    // bytes. That can make parsing fail or shift the message order the lookups below depend on, so
    // this array must stay exactly as it is.
    java.lang.String[] descriptorData = {
      "\n\014estree.proto\"R\n\016SourceLocation\022\016\n\006sour"
      + "ce\030\001 \001(\t\022\030\n\005start\030\002 \001(\0132\t.Position\022\026\n\003e"
      + "nd\030\003 \001(\0132\t.Position\"(\n\010Position\022\014\n\004line"
      + "\030\001 \001(\005\022\016\n\006column\030\002 \001(\005\"\265\032\n\004Node\022\027\n\004type"
      + "\030\001 \001(\0162\t.NodeType\022\034\n\003loc\030\002 \001(\0132\017.Source"
      + "Location\022\033\n\007program\030\003 \001(\0132\010.ProgramH\000\0225\n"
      + "\024exportAllDeclaration\030\004 \001(\0132\025.ExportAllD"
      + "eclarationH\000\022!\n\nidentifier\030\005 \001(\0132\013.Ident"
      + "ifierH\000\022=\n\030exportDefaultDeclaration\030\006 \001("
      + "\0132\031.ExportDefaultDeclarationH\000\022+\n\017yield"
      + "Expression\030\007 \001(\0132\020.YieldExpressionH\000\022-\n\020"
      + "updateExpression\030\010 \001(\0132\021.UpdateExpressio"
      + "nH\000\022+\n\017unaryExpression\030\t \001(\0132\020.UnaryExpr"
      + "essionH\000\022)\n\016thisExpression\030\n \001(\0132\017.ThisE"
      + "xpressionH\000\022+\n\017templateLiteral\030\013 \001(\0132\020.T"
      + "emplateLiteralH\000\022=\n\030taggedTemplateExpres"
      + "sion\030\014 \001(\0132\031.TaggedTemplateExpressionH\000\022"
      + "1\n\022sequenceExpression\030\r \001(\0132\023.SequenceEx"
      + "pressionH\000\022-\n\020objectExpression\030\016 \001(\0132\021.O"
      + "bjectExpressionH\000\022\'\n\rspreadElement\030\017 \001(\013"
      + "2\016.SpreadElementH\000\022\035\n\010property\030\020 \001(\0132\t.P"
      + "ropertyH\000\022/\n\021assignmentPattern\030\021 \001(\0132\022.Ass"
      + "ignmentPatternH\000\022#\n\013restElement\030\022 \001(\0132\014."
      + "RestElementH\000\022%\n\014arrayPattern\030\023 \001(\0132\r.Ar"
      + "rayPatternH\000\022\'\n\robjectPattern\030\024 \001(\0132\016.Ob"
      + "jectPatternH\000\022/\n\021privateIdentifier\030\025 \001(\013"
      + "2\022.PrivateIdentifierH\000\022\'\n\rnewExpression\030"
      + "\026 \001(\0132\016.NewExpressionH\000\022\027\n\005super\030\027 \001(\0132\006"
      + ".SuperH\000\022%\n\014metaProperty\030\030 \001(\0132\r.MetaPro"
      + "pertyH\000\022-\n\020memberExpression\030\031 \001(\0132\021.Memb"
      + "erExpressionH\000\022/\n\021logicalExpression\030\032 \001(\013"
      + "2\022.LogicalExpressionH\000\022-\n\020importExpressi"
      + "on\030\033 \001(\0132\021.ImportExpressionH\000\022)\n\016blockSt"
      + "atement\030\034 \001(\0132\017.BlockStatementH\000\0227\n\025cond"
      + "itionalExpression\030\035 \001(\0132\026.ConditionalExp"
      + "ressionH\000\022+\n\017classExpression\030\036 \001(\0132\020.Cla"
      + "ssExpressionH\000\022\037\n\tclassBody\030\037 \001(\0132\n.Clas"
      + "sBodyH\000\022#\n\013staticBlock\030  \001(\0132\014.StaticBloc"
      + "kH\000\0221\n\022propertyDefinition\030! \001(\0132\023.Proper"
      + "tyDefinitionH\000\022-\n\020methodDefinition\030\" \001(\0132"
      + "\021.MethodDefinitionH\000\022+\n\017chainExpression\030#"
      + " \001(\0132\020.ChainExpressionH\000\022)\n\016callExpressi"
      + "on\030$ \001(\0132\017.CallExpressionH\000\022-\n\020binaryExp"
      + "ression\030% \001(\0132\021.BinaryExpressionH\000\022+\n\017aw"
      + "aitExpression\030& \001(\0132\020.AwaitExpressionH\000\022"
      + "5\n\024assignmentExpression\030\' \001(\0132\025.Assignme"
      + "ntExpressionH\000\022;\n\027arrowFunctionExpressio"
      + "n\030( \001(\0132\030.ArrowFunctionExpressionH\000\022+\n\017a"
      + "rrayExpression\030) \001(\0132\020.ArrayExpressionH\000"
      + "\022-\n\020classDeclaration\030* \001(\0132\021.ClassDeclara"
      + "tionH\000\0223\n\023functionDeclaration\030+ \001(\0132\024.Fun"
      + "ctionDeclarationH\000\0229\n\026exportNamedDeclarat"
      + "ion\030, \001(\0132\027.ExportNamedDeclarationH\000\022+\n\017"
      + "exportSpecifier\030- \001(\0132\020.ExportSpecifierH"
      + "\000\0223\n\023variableDeclaration\030. \001(\0132\024.Variabl"
      + "eDeclarationH\000\0221\n\022variableDeclarator\030/ \001("
      + "\0132\023.VariableDeclaratorH\000\022/\n\021importDeclara"
      + "tion\0300 \001(\0132\022.ImportDeclarationH\000\022=\n\030impor"
      + "tNamespaceSpecifier\0301 \001(\0132\031.ImportNamesp"
      + "aceSpecifierH\000\0229\n\026importDefaultSpecifier\030"
      + "2 \001(\0132\027.ImportDefaultSpecifierH\000\022+\n\017impo"
      + "rtSpecifier\0303 \001(\0132\020.ImportSpecifierH\000\022)\n"
      + "\016forOfStatement\0304 \001(\0132\017.ForOfStatementH\000"
      + "\022)\n\016forInStatement\0305 \001(\0132\017.ForInStatement"
      + "H\000\022%\n\014forStatement\0306 \001(\0132\r.ForStatementH"
      + "\000\022-\n\020doWhileStatement\0307 \001(\0132\021.DoWhileSta"
      + "tementH\000\022)\n\016whileStatement\0308 \001(\0132\017.While"
      + "StatementH\000\022%\n\014tryStatement\0309 \001(\0132\r.TryS"
      + "tatementH\000\022#\n\013catchClause\030: \001(\0132\014.CatchC"
      + "lauseH\000\022)\n\016throwStatement\030; \001(\0132\017.ThrowS"
      + "tatementH\000\022+\n\017switchStatement\030< \001(\0132\020.Sw"
      + "itchStatementH\000\022!\n\nswitchCase\030= \001(\0132\013.Sw"
      + "itchCaseH\000\022#\n\013ifStatement\030> \001(\0132\014.IfStat"
      + "ementH\000\022/\n\021continueStatement\030? \001(\0132\022.Cont"
      + "inueStatementH\000\022)\n\016breakStatement\030@ \001(\0132"
      + "\017.BreakStatementH\000\022-\n\020labeledStatement\030A"
      + " \001(\0132\021.LabeledStatementH\000\022+\n\017returnState"
      + "ment\030B \001(\0132\020.ReturnStatementH\000\022\'\n\rwithSt"
      + "atement\030C \001(\0132\016.WithStatementH\000\022/\n\021debug"
      + "gerStatement\030D \001(\0132\022.DebuggerStatementH\000\022"
      + ")\n\016emptyStatement\030E \001(\0132\017.EmptyStatementH"
      + "\000\0223\n\023expressionStatement\030F \001(\0132\024.Expressi"
      + "onStatementH\000\022\033\n\007literal\030G \001(\0132\010.LiteralH"
      + "\000\022+\n\017templateElement\030H \001(\0132\020.TemplateElem"
      + "entH\000\0221\n\022functionExpression\030I \001(\0132\023.Funct"
      + "ionExpressionH\000\022-\n\020exportAssignment\030J \001(\013"
      + "2\021.ExportAssignmentH\000\022$\n\013unknownNode\030\350\007 "
      + "\001(\0132\014.UnknownNodeH\000B\006\n\004node\"2\n\007Program\022\022"
      + "\n\nsourceType\030\001 \001(\t\022\023\n\004body\030\002 \003(\0132\005.Node\""
      + "X\n\024ExportAllDeclaration\022\034\n\010exported\030\001 \001("
      + "\0132\005.NodeH\000\210\001\001\022\025\n\006source\030\002 \001(\0132\005.NodeB\013\n"
      + "\t_exported\"\305\001\n\007Literal\022\013\n\003raw\030\001 \001(\t\022\023\n\006b"
      + "igint\030\002 \001(\tH\001\210\001\001\022\024\n\007pattern\030\003 \001(\tH\002\210\001\001\022\022"
      + "\n\005flags\030\004 \001(\tH\003\210\001\001\022\025\n\013valueString\030\005 \001(\tH"
      + "\000\022\026\n\014valueBoolean\030\006 \001(\010H\000\022\025\n\013valueNumber"
      + "\030\007 \001(\005H\000B\007\n\005valueB\t\n\007_bigintB\n\n\010_pattern"
      + "B\010\n\006_flags\"\032\n\nIdentifier\022\014\n\004name\030\001 \001(\t\"6"
      + "\n\030ExportDefaultDeclaration\022\032\n\013declaratio"
      + "n\030\001 \001(\0132\005.Node\"N\n\017YieldExpression\022\034\n\010arg"
      + "ument\030\001 \001(\0132\005.NodeH\000\210\001\001\022\020\n\010delegate\030\002 \001("
      + "\010B\013\n\t_argument\"M\n\020UpdateExpression\022\020\n\010ope"
      + "rator\030\001 \001(\t\022\027\n\010argument\030\002 \001(\0132\005.Node\022\016\n\006p"
      + "refix\030\003 \001(\b\"L\n\017UnaryExpression\022\020\n\010operat"
      + "or\030\001 \001(\t\022\016\n\006prefix\030\002 \001(\b\022\027\n\010argument\030\003 \001"
      + "(\0132\005.Node\"\020\n\016ThisExpression\"D\n\017TemplateL"
      + "iteral\022\025\n\006quasis\030\001 \003(\0132\005.Node\022\032\n\013express"
      + "ions\030\002 \003(\0132\005.Node\"D\n\030TaggedTemplateExpre"
      + "ssion\022\022\n\003tag\030\001 \001(\0132\005.Node\022\024\n\005quasi\030\002 \001(\013"
      + "2\005.Node\"0\n\022SequenceExpression\022\032\n\013express"
      + "ions\030\001 \003(\0132\005.Node\"-\n\020ObjectExpression\022\031\n"
      + "\nproperties\030\001 \003(\0132\005.Node\"(\n\rSpreadElement"
      + "\022\027\n\010argument\030\001 \001(\0132\005.Node\"w\n\010Property\022\022\n"
      + "\003key\030\001 \001(\0132\005.Node\022\024\n\005value\030\002 \001(\0132\005.Node\022"
      + "\014\n\004kind\030\003 \001(\t\022\016\n\006method\030\004 \001(\b\022\021\n\tshortha"
      + "nd\030\005 \001(\b\022\020\n\010computed\030\006 \001(\b\">\n\021AssignmentP"
      + "attern\022\023\n\004left\030\001 \001(\0132\005.Node\022\024\n\005right\030\002 \001"
      + "(\0132\005.Node\"&\n\013RestElement\022\027\n\010argument\030\001 \001"
      + "(\0132\005.Node\"/\n\014ArrayPattern\022\037\n\010elements\030\001 "
      + "\003(\0132\r.ArrayElement\"*\n\rObjectPattern\022\031\n\np"
      + "roperties\030\001 \003(\0132\005.Node\"!\n\021PrivateIdentif"
      + "ier\022\014\n\004name\030\001 \001(\t\"@\n\rNewExpression\022\025\n\006ca"
      + "llee\030\001 \001(\0132\005.Node\022\030\n\targuments\030\002 \003(\0132\005.No"
      + "de\"\007\n\005Super\"<\n\014MetaProperty\022\023\n\004meta\030\001 \001("
      + "\0132\005.Node\022\027\n\010property\030\002 \001(\0132\005.Node\"f\n\020Mem"
      + "berExpression\022\025\n\006object\030\001 \001(\0132\005.Node\022\027\n\010p"
      + "roperty\030\002 \001(\0132\005.Node\022\020\n\010computed\030\003 \001(\b\022\020\n"
      + "\010optional\030\004 \001(\b\"P\n\021LogicalExpression\022\020\n\010o"
      + "perator\030\001 \001(\t\022\023\n\004left\030\002 \001(\0132\005.Node\022\024\n\005rig"
      + "ht\030\003 \001(\0132\005.Node\")\n\020ImportExpression\022\025\n\006so"
      + "urce\030\001 \001(\0132\005.Node\"%\n\016BlockStatement\022\023\n\004b"
      + "ody\030\001 \003(\0132\005.Node\"a\n\025ConditionalExpressio"
      + "n\022\023\n\004test\030\001 \001(\0132\005.Node\022\030\n\talternate\030\002 \001("
      + "\0132\005.Node\022\031\n\nconsequent\030\003 \001(\0132\005.Node\"t\n\017C"
      + "lassExpression\022\026\n\002id\030\001 \001(\0132\005.NodeH\000\210\001\001\022\036"
      + "\n\nsuperClass\030\002 \001(\0132\005.NodeH\001\210\001\001\022\023\n\004body\030\003"
      + " \001(\0132\005.NodeB\005\n\003_idB\r\n\013_superClass\" \n\tClas"
      + "sBody\022\023\n\004body\030\001 \003(\0132\005.Node\"\"\n\013StaticBloc"
      + "k\022\023\n\004body\030\001 \003(\0132\005.Node\"o\n\022PropertyDefini"
      + "tion\022\022\n\003key\030\001 \001(\0132\005.Node\022\031\n\005value\030\002 \001(\0132\005"
      + ".NodeH\000\210\001\001\022\020\n\010computed\030\003 \001(\b\022\016\n\006static\030\004"
      + " \001(\010B\010\n\006_value\"l\n\020MethodDefinition\022\022\n\003ke"
      + "y\030\001 \001(\0132\005.Node\022\024\n\005value\030\002 \001(\0132\005.Node\022\014\n\004"
      + "kind\030\003 \001(\t\022\020\n\010computed\030\004 \001(\b\022\016\n\006static\030\005"
      + " \001(\b\",\n\017ChainExpression\022\031\n\nexpression\030\001 "
      + "\001(\0132\005.Node\"S\n\016CallExpression\022\020\n\010optional"
      + "\030\001 \001(\b\022\025\n\006callee\030\002 \001(\0132\005.Node\022\030\n\targument"
      + "s\030\003 \003(\0132\005.Node\"O\n\020BinaryExpression\022\020\n\010op"
      + "erator\030\001 \001(\t\022\023\n\004left\030\002 \001(\0132\005.Node\022\024\n\005righ"
      + "t\030\003 \001(\0132\005.Node\"*\n\017AwaitExpression\022\027\n\010arg"
      + "ument\030\001 \001(\0132\005.Node\"S\n\024AssignmentExpressio"
      + "n\022\020\n\010operator\030\001 \001(\t\022\023\n\004left\030\002 \001(\0132\005.Node"
      + "\022\024\n\005right\030\003 \001(\0132\005.Node\"\235\001\n\027ArrowFunction"
      + "Expression\022\022\n\nexpression\030\001 \001(\b\022\023\n\004body\030\002"
      + " \001(\0132\005.Node\022\025\n\006params\030\003 \003(\0132\005.Node\022\026\n\tge"
      + "nerator\030\004 \001(\010H\000\210\001\001\022\022\n\005async\030\005 \001(\010H\001\210\001\001B\014"
      + "\n\n_generatorB\010\n\006_async\"2\n\017ArrayExpression"
      + "\022\037\n\010elements\030\001 \003(\0132\r.ArrayElement\"7\n\014Arra"
      + "yElement\022\033\n\007element\030\001 \001(\0132\005.NodeH\000\210\001\001B\n\n"
      + "\010_element\"u\n\020ClassDeclaration\022\026\n\002id\030\001 \001("
      + "\0132\005.NodeH\000\210\001\001\022\036\n\nsuperClass\030\002 \001(\0132\005.Node"
      + "H\001\210\001\001\022\023\n\004body\030\003 \001(\0132\005.NodeB\005\n\003_idB\r\n\013_su"
      + "perClass\"\230\001\n\023FunctionDeclaration\022\021\n\002id\030\001"
      + " \001(\0132\005.Node\022\023\n\004body\030\002 \001(\0132\005.Node\022\025\n\006para"
      + "ms\030\003 \003(\0132\005.Node\022\026\n\tgenerator\030\004 \001(\010H\000\210\001\001\022"
      + "\022\n\005async\030\005 \001(\010H\001\210\001\001B\014\n\n_generatorB\010\n\006_asy"
      + "nc\"\213\001\n\026ExportNamedDeclaration\022\037\n\013declar"
      + "ation\030\001 \001(\0132\005.NodeH\000\210\001\001\022\031\n\nspecifiers\030\002"
      + " \003(\0132\005.Node\022\032\n\006source\030\003 \001(\0132\005.NodeH\001\210\001\001B"
      + "\016\n\014_declarationB\t\n\007_source\"@\n\017ExportSpeci"
      + "fier\022\027\n\010exported\030\001 \001(\0132\005.Node\022\024\n\005local\030\002 "
      + "\001(\0132\005.Node\"@\n\023VariableDeclaration\022\033\n\014dec"
      + "larations\030\001 \003(\0132\005.Node\022\014\n\004kind\030\002 \001(\t\"J\n\022"
      + "VariableDeclarator\022\021\n\002id\030\001 \001(\0132\005.Node\022\030\n\004"
      + "init\030\002 \001(\0132\005.NodeH\000\210\001\001B\007\n\005_init\"E\n\021Impor"
      + "tDeclaration\022\031\n\nspecifiers\030\001 \003(\0132\005.Node\022\025"
      + "\n\006source\030\002 \001(\0132\005.Node\"0\n\030ImportNamespace"
      + "Specifier\022\024\n\005local\030\001 \001(\0132\005.Node\".\n\026Import"
      + "DefaultSpecifier\022\024\n\005local\030\001 \001(\0132\005.Node\"@"
      + "\n\017ImportSpecifier\022\027\n\010imported\030\001 \001(\0132\005.Nod"
      + "e\022\024\n\005local\030\002 \001(\0132\005.Node\"_\n\016ForOfStatement"
      + "\022\r\n\005await\030\001 \001(\b\022\023\n\004left\030\002 \001(\0132\005.Node\022\024\n\005r"
      + "ight\030\003 \001(\0132\005.Node\022\023\n\004body\030\004 \001(\0132\005.Node\"P"
      + "\n\016ForInStatement\022\023\n\004left\030\001 \001(\0132\005.Node\022\024\n\005"
      + "right\030\002 \001(\0132\005.Node\022\023\n\004body\030\003 \001(\0132\005.Node\""
      + "\220\001\n\014ForStatement\022\030\n\004init\030\001 \001(\0132\005.NodeH\000\210\001"
      + "\001\022\030\n\004test\030\002 \001(\0132\005.NodeH\001\210\001\001\022\032\n\006update\030\003 "
      + "\001(\0132\005.NodeH\002\210\001\001\022\023\n\004body\030\004 \001(\0132\005.NodeB\007\n\005_"
      + "initB\007\n\005_testB\t\n\007_update\"<\n\020DoWhileState"
      + "ment\022\023\n\004body\030\001 \001(\0132\005.Node\022\023\n\004test\030\002 \001(\0132\005"
      + ".Node\":\n\016WhileStatement\022\023\n\004test\030\001 \001(\0132\005.N"
      + "ode\022\023\n\004body\030\002 \001(\0132\005.Node\"z\n\014TryStatement"
      + "\022\024\n\005block\030\001 \001(\0132\005.Node\022\033\n\007handler\030\002 \001(\0132"
      + "\005.NodeH\000\210\001\001\022\035\n\tfinalizer\030\003 \001(\0132\005.NodeH\001\210\001"
      + "\001B\n\n\010_handlerB\014\n\n_finalizer\"G\n\013CatchClaus"
      + "e\022\031\n\005param\030\001 \001(\0132\005.NodeH\000\210\001\001\022\023\n\004body\030\002 \001"
      + "(\0132\005.NodeB\010\n\006_param\")\n\016ThrowStatement\022\027\n"
      + "\010argument\030\001 \001(\0132\005.Node\"D\n\017SwitchStatement"
      + "\022\033\n\014discriminant\030\001 \001(\0132\005.Node\022\024\n\005cases\030\002"
      + " \003(\0132\005.Node\"J\n\nSwitchCase\022\030\n\004test\030\001 \001(\0132"
      + "\005.NodeH\000\210\001\001\022\031\n\nconsequent\030\002 \003(\0132\005.NodeB\007"
      + "\n\005_test\"j\n\013IfStatement\022\023\n\004test\030\001 \001(\0132\005.No"
      + "de\022\031\n\nconsequent\030\002 \001(\0132\005.Node\022\035\n\talternat"
      + "e\030\003 \001(\0132\005.NodeH\000\210\001\001B\014\n\n_alternate\"8\n\021Con"
      + "tinueStatement\022\031\n\005label\030\001 \001(\0132\005.NodeH\000\210\001"
      + "\001B\010\n\006_label\"5\n\016BreakStatement\022\031\n\005label\030\001 "
      + "\001(\0132\005.NodeH\000\210\001\001B\010\n\006_label\"=\n\020LabeledStat"
      + "ement\022\024\n\005label\030\001 \001(\0132\005.Node\022\023\n\004body\030\002 \001(\013"
      + "2\005.Node\"<\n\017ReturnStatement\022\034\n\010argument\030\001 "
      + "\001(\0132\005.NodeH\000\210\001\001B\013\n\t_argument\";\n\rWithState"
      + "ment\022\025\n\006object\030\001 \001(\0132\005.Node\022\023\n\004body\030\002 \001(\013"
      + "2\005.Node\"\023\n\021DebuggerStatement\"\020\n\016EmptyStat"
      + "ement\"V\n\023ExpressionStatement\022\031\n\nexpressio"
      + "n\030\001 \001(\0132\005.Node\022\026\n\tdirective\030\002 \001(\tH\000\210\001\001B\014\n"
      + "\n_directive\"L\n\017TemplateElement\022\014\n\004tail\030\001 "
      + "\001(\b\022\023\n\006cooked\030\002 \001(\tH\000\210\001\001\022\013\n\003raw\030\003 \001(\tB\t\n"
      + "\007_cooked\"\243\001\n\022FunctionExpression\022\026\n\002id\030\001 "
      + "\001(\0132\005.NodeH\000\210\001\001\022\023\n\004body\030\002 \001(\0132\005.Node\022\025\n\006p"
      + "arams\030\003 \003(\0132\005.Node\022\026\n\tgenerator\030\004 \001(\010H\001\210\001"
      + "\001\022\022\n\005async\030\005 \001(\010H\002\210\001\001B\005\n\003_idB\014\n\n_generato"
      + "rB\010\n\006_async\"-\n\020ExportAssignment\022\031\n\nexpres"
      + "sion\030\001 \001(\0132\005.Node\"\036\n\013UnknownNode\022\017\n\007raw"
      + "Type\030\001 \001(\t*\271\016\n\010NodeType\022\017\n\013ProgramType\020\000"
      + "\022\034\n\030ExportAllDeclarationType\020\001\022\022\n\016Identi"
      + "fierType\020\002\022 \n\034ExportDefaultDeclarationTy"
      + "pe\020\003\022\027\n\023YieldExpressionType\020\004\022\030\n\024UpdateE"
      + "xpressionType\020\005\022\027\n\023UnaryExpressionType\020\006"
      + "\022\026\n\022ThisExpressionType\020\007\022\027\n\023TemplateLite"
      + "ralType\020\010\022 \n\034TaggedTemplateExpressionTyp"
      + "e\020\t\022\032\n\026SequenceExpressionType\020\n\022\030\n\024Objec"
      + "tExpressionType\020\013\022\025\n\021SpreadElementType\020\014"
      + "\022\020\n\014PropertyType\020\r\022\031\n\025AssignmentPatternT"
      + "ype\020\016\022\023\n\017RestElementType\020\017\022\024\n\020ArrayPatte"
      + "rnType\020\020\022\025\n\021ObjectPatternType\020\021\022\031\n\025Priv"
      + "ateIdentifierType\020\022\022\025\n\021NewExpressionTyp"
      + "e\020\023\022\r\n\tSuperType\020\024\022\024\n\020MetaPropertyType\020"
      + "\025\022\030\n\024MemberExpressionType\020\026\022\031\n\025LogicalEx"
      + "pressionType\020\027\022\030\n\024ImportExpressionType\020\030"
      + "\022\026\n\022BlockStatementType\020\031\022\035\n\031ConditionalE"
      + "xpressionType\020\032\022\027\n\023ClassExpressionType\020\033"
      + "\022\021\n\rClassBodyType\020\034\022\023\n\017StaticBlockType\020\035"
      + "\022\032\n\026PropertyDefinitionType\020\036\022\030\n\024MethodDe"
      + "finitionType\020\037\022\027\n\023ChainExpressionType\020 \022"
      + "\026\n\022CallExpressionType\020!\022\030\n\024BinaryExpress"
      + "ionType\020\"\022\027\n\023AwaitExpressionType\020#\022\034\n\030As"
      + "signmentExpressionType\020$\022\037\n\033ArrowFunctio"
      + "nExpressionType\020%\022\027\n\023ArrayExpressionType"
      + "\020&\022\030\n\024ClassDeclarationType\020\'\022\033\n\027Function"
      + "DeclarationType\020(\022\036\n\032ExportNamedDeclarat"
      + "ionType\020)\022\027\n\023ExportSpecifierType\020*\022\033\n\027Va"
      + "riableDeclarationType\020+\022\032\n\026VariableDecla"
      + "ratorType\020,\022\031\n\025ImportDeclarationType\020-\022 "
      + "\n\034ImportNamespaceSpecifierType\020.\022\036\n\032Impo"
      + "rtDefaultSpecifierType\020/\022\027\n\023ImportSpecif"
      + "ierType\0200\022\026\n\022ForOfStatementType\0201\022\026\n\022For"
      + "InStatementType\0202\022\024\n\020ForStatementType\0203\022"
      + "\030\n\024DoWhileStatementType\0204\022\026\n\022WhileStateme"
      + "ntType\0205\022\024\n\020TryStatementType\0206\022\023\n\017CatchC"
      + "lauseType\0207\022\026\n\022ThrowStatementType\0208\022\027\n\023S"
      + "witchStatementType\0209\022\022\n\016SwitchCaseType\020:"
      + "\022\023\n\017IfStatementType\020;\022\031\n\025ContinueStatemen"
      + "tType\020<\022\026\n\022BreakStatementType\020=\022\030\n\024Label"
      + "edStatementType\020>\022\027\n\023ReturnStatementType"
      + "\020?\022\025\n\021WithStatementType\020@\022\031\n\025DebuggerSta"
      + "tementType\020A\022\026\n\022EmptyStatementType\020B\022\033\n\027"
      + "ExpressionStatementType\020C\022\017\n\013LiteralType"
      + "\020D\022\027\n\023TemplateElementType\020E\022\032\n\026Function"
      + "ExpressionType\020F\022\030\n\024ExportAssignmentType\020"
      + "G\022\024\n\017UnknownNodeType\020\350\007B0\n,org.sonar.plug"
      + "ins.javascript.bridge.protobufP\001b\006proto3"
    };
    // Parses and validates the byte data into a FileDescriptor. The empty dependency array means
    // the data may reference no other proto file, so every type it uses must be defined inside it.
    // If parsing or validation fails the call throws, and class initialization stops before any
    // field below is set.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // getMessageTypes lists the top-level messages in the order they are declared in the data
    // above, so index 0 must be the first one there. Each later lookup adds one, up to 76. A
    // shifted index raises no error here: the table would be paired with the wrong message and
    // fail only when reflection runs.
    internal_static_SourceLocation_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The name array is positional: entry i names field i of the descriptor, so "Source", "Start"
    // and "End" must keep the message's declaration order. From "Source", reflection later looks
    // for a getSource method.
    internal_static_SourceLocation_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SourceLocation_descriptor,
        new java.lang.String[] { "Source", "Start", "End", });
    // Index 1 comes next. The lookups go strictly in ascending order, so reading this block from
    // top to bottom gives the file's message order.
    internal_static_Position_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Two names, Line then Column, in field order. A missing name surfaces only when the table is
    // bound to its classes, which is well after this line has run.
    internal_static_Position_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Position_descriptor,
        new java.lang.String[] { "Line", "Column", });
    // Node is looked up third, before most of the messages its accessor names mention, because
    // lookups follow declaration order in the data and not the order of references.
    internal_static_Node_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // The 76 names run Type, Loc, then 73 entries from Program through UnknownNode, then Node.
    // They follow Node's own field order, not the message-index order used by the lookups; for
    // example, Literal is message 5 but is the 71st name here. The trailing "Node" comes after the
    // field names, the slot where the FieldAccessorTable layout puts oneof names, so it must stay
    // last.
    internal_static_Node_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Node_descriptor,
        new java.lang.String[] { "Type", "Loc", "Program", "ExportAllDeclaration", "Identifier", "ExportDefaultDeclaration", "YieldExpression", "UpdateExpression", "UnaryExpression", "ThisExpression", "TemplateLiteral", "TaggedTemplateExpression", "SequenceExpression", "ObjectExpression", "SpreadElement", "Property", "AssignmentPattern", "RestElement", "ArrayPattern", "ObjectPattern", "PrivateIdentifier", "NewExpression", "Super", "MetaProperty", "MemberExpression", "LogicalExpression", "ImportExpression", "BlockStatement", "ConditionalExpression", "ClassExpression", "ClassBody", "StaticBlock", "PropertyDefinition", "MethodDefinition", "ChainExpression", "CallExpression", "BinaryExpression", "AwaitExpression", "AssignmentExpression", "ArrowFunctionExpression", "ArrayExpression", "ClassDeclaration", "FunctionDeclaration", "ExportNamedDeclaration", "ExportSpecifier", "VariableDeclaration", "VariableDeclarator", "ImportDeclaration", "ImportNamespaceSpecifier", "ImportDefaultSpecifier", "ImportSpecifier", "ForOfStatement", "ForInStatement", "ForStatement", "DoWhileStatement", "WhileStatement", "TryStatement", "CatchClause", "ThrowStatement", "SwitchStatement", "SwitchCase", "IfStatement", "ContinueStatement", "BreakStatement", "LabeledStatement", "ReturnStatement", "WithStatement", "DebuggerStatement", "EmptyStatement", "ExpressionStatement", "Literal", "TemplateElement", "FunctionExpression", "ExportAssignment", "UnknownNode", "Node", });
    // Program is message index 3, the first message after Node.
    internal_static_Program_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // SourceType then Body. Reflection builds accessor names from these, so for "SourceType" it
    // looks for getSourceType, and the capital T must stay.
    internal_static_Program_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Program_descriptor,
        new java.lang.String[] { "SourceType", "Body", });
    // Message index 4.
    internal_static_ExportAllDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(4);
    // Exported comes before Source here. ExportNamedDeclaration, at index 46, puts Source last
    // after Declaration and Specifiers, so each array has to be read against its own message.
    internal_static_ExportAllDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExportAllDeclaration_descriptor,
        new java.lang.String[] { "Exported", "Source", });
    // Message index 5, which is far earlier here than in the Node name list above.
    internal_static_Literal_descriptor =
      getDescriptor().getMessageTypes().get(5);
    // Eight names: Raw, Bigint, Pattern and Flags, the three Value-prefixed names, then Value. As
    // with Node, the final entry sits past the field names, in the oneof slot, so Value is not a
    // separate field and must remain last.
    internal_static_Literal_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Literal_descriptor,
        new java.lang.String[] { "Raw", "Bigint", "Pattern", "Flags", "ValueString", "ValueBoolean", "ValueNumber", "Value", });
    // Message index 6.
    internal_static_Identifier_descriptor =
      getDescriptor().getMessageTypes().get(6);
    // A single name, so reflection looks for getName. PrivateIdentifier's table, at index 22, uses
    // the same single name.
    internal_static_Identifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Identifier_descriptor,
        new java.lang.String[] { "Name", });
    // Message index 7.
    internal_static_ExportDefaultDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Only Declaration is named, so this message has exactly one field position to fill.
    internal_static_ExportDefaultDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExportDefaultDeclaration_descriptor,
        new java.lang.String[] { "Declaration", });
    // Message index 8.
    internal_static_YieldExpression_descriptor =
      getDescriptor().getMessageTypes().get(8);
    // Argument then Delegate, in the message's declaration order.
    internal_static_YieldExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_YieldExpression_descriptor,
        new java.lang.String[] { "Argument", "Delegate", });
    // Message index 9.
    internal_static_UpdateExpression_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Operator, Argument, Prefix.
    internal_static_UpdateExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_UpdateExpression_descriptor,
        new java.lang.String[] { "Operator", "Argument", "Prefix", });
    // Message index 10.
    internal_static_UnaryExpression_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // The same three names as for UpdateExpression, but with Prefix before Argument. Positions
    // follow each message's own fields, so one array cannot be copied for the other.
    internal_static_UnaryExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_UnaryExpression_descriptor,
        new java.lang.String[] { "Operator", "Prefix", "Argument", });
    // Message index 11.
    internal_static_ThisExpression_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // An empty name array, because this message has no fields. A table is still built, so every
    // index from 0 to 76 has one.
    internal_static_ThisExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ThisExpression_descriptor,
        new java.lang.String[] { });
    // Message index 12.
    internal_static_TemplateLiteral_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Quasis, then Expressions.
    internal_static_TemplateLiteral_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_TemplateLiteral_descriptor,
        new java.lang.String[] { "Quasis", "Expressions", });
    // Message index 13.
    internal_static_TaggedTemplateExpression_descriptor =
      getDescriptor().getMessageTypes().get(13);
    // Tag, then Quasi. Quasi here is singular, unlike Quasis in TemplateLiteral, and reflection
    // matches the exact spelling.
    internal_static_TaggedTemplateExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_TaggedTemplateExpression_descriptor,
        new java.lang.String[] { "Tag", "Quasi", });
    // Message index 14.
    internal_static_SequenceExpression_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // A single entry, Expressions, the same spelling TemplateLiteral uses for its second field.
    internal_static_SequenceExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SequenceExpression_descriptor,
        new java.lang.String[] { "Expressions", });
    // Message index 15.
    internal_static_ObjectExpression_descriptor =
      getDescriptor().getMessageTypes().get(15);
    // A single entry, Properties, which ObjectPattern at index 21 also uses.
    internal_static_ObjectExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ObjectExpression_descriptor,
        new java.lang.String[] { "Properties", });
    // Message index 16.
    internal_static_SpreadElement_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // Argument alone. RestElement at 19, AwaitExpression at 39, ThrowStatement at 61 and
    // ReturnStatement at 68 have the same one-name table.
    internal_static_SpreadElement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SpreadElement_descriptor,
        new java.lang.String[] { "Argument", });
    // Message index 17.
    internal_static_Property_descriptor =
      getDescriptor().getMessageTypes().get(17);
    // Six names: Key, Value, Kind, Method, Shorthand, Computed. Field 0 maps to getKey, and so on
    // in order.
    internal_static_Property_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Property_descriptor,
        new java.lang.String[] { "Key", "Value", "Kind", "Method", "Shorthand", "Computed", });
    // Message index 18.
    internal_static_AssignmentPattern_descriptor =
      getDescriptor().getMessageTypes().get(18);
    // Left then Right.
    internal_static_AssignmentPattern_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_AssignmentPattern_descriptor,
        new java.lang.String[] { "Left", "Right", });
    // Message index 19.
    internal_static_RestElement_descriptor =
      getDescriptor().getMessageTypes().get(19);
    // Argument, as for SpreadElement.
    internal_static_RestElement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_RestElement_descriptor,
        new java.lang.String[] { "Argument", });
    // Message index 20.
    internal_static_ArrayPattern_descriptor =
      getDescriptor().getMessageTypes().get(20);
    // A single entry, Elements, which ArrayExpression at index 42 shares.
    internal_static_ArrayPattern_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ArrayPattern_descriptor,
        new java.lang.String[] { "Elements", });
    // Message index 21.
    internal_static_ObjectPattern_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Properties, as in ObjectExpression.
    internal_static_ObjectPattern_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ObjectPattern_descriptor,
        new java.lang.String[] { "Properties", });
    // Message index 22.
    internal_static_PrivateIdentifier_descriptor =
      getDescriptor().getMessageTypes().get(22);
    // Name, the same single entry as Identifier.
    internal_static_PrivateIdentifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_PrivateIdentifier_descriptor,
        new java.lang.String[] { "Name", });
    // Message index 23.
    internal_static_NewExpression_descriptor =
      getDescriptor().getMessageTypes().get(23);
    // Callee then Arguments. CallExpression at 37 uses the same two names but adds Optional in
    // front, which shifts both of them by one.
    internal_static_NewExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_NewExpression_descriptor,
        new java.lang.String[] { "Callee", "Arguments", });
    // Message index 24.
    internal_static_Super_descriptor =
      getDescriptor().getMessageTypes().get(24);
    // Empty name array: no fields, as with ThisExpression.
    internal_static_Super_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_Super_descriptor,
        new java.lang.String[] { });
    // Message index 25.
    internal_static_MetaProperty_descriptor =
      getDescriptor().getMessageTypes().get(25);
    // Meta, then Property.
    internal_static_MetaProperty_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MetaProperty_descriptor,
        new java.lang.String[] { "Meta", "Property", });
    // Message index 26.
    internal_static_MemberExpression_descriptor =
      getDescriptor().getMessageTypes().get(26);
    // Object, Property, Computed, Optional. Optional is last here but first in CallExpression, so
    // the position of a shared name differs between messages.
    internal_static_MemberExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MemberExpression_descriptor,
        new java.lang.String[] { "Object", "Property", "Computed", "Optional", });
    // Message index 27.
    internal_static_LogicalExpression_descriptor =
      getDescriptor().getMessageTypes().get(27);
    // Operator, Left, Right, the same layout BinaryExpression at 38 and AssignmentExpression at 40
    // use.
    internal_static_LogicalExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_LogicalExpression_descriptor,
        new java.lang.String[] { "Operator", "Left", "Right", });
    // Message index 28.
    internal_static_ImportExpression_descriptor =
      getDescriptor().getMessageTypes().get(28);
    // Source only.
    internal_static_ImportExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ImportExpression_descriptor,
        new java.lang.String[] { "Source", });
    // Message index 29.
    internal_static_BlockStatement_descriptor =
      getDescriptor().getMessageTypes().get(29);
    // Body only. ClassBody at 32 and StaticBlock at 33 have the same single-name table.
    internal_static_BlockStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_BlockStatement_descriptor,
        new java.lang.String[] { "Body", });
    // Message index 30.
    internal_static_ConditionalExpression_descriptor =
      getDescriptor().getMessageTypes().get(30);
    // Test, Alternate, Consequent: Alternate comes before Consequent here, the opposite of
    // IfStatement at index 64, so the field positions are not interchangeable.
    internal_static_ConditionalExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ConditionalExpression_descriptor,
        new java.lang.String[] { "Test", "Alternate", "Consequent", });
    // Message index 31.
    internal_static_ClassExpression_descriptor =
      getDescriptor().getMessageTypes().get(31);
    // Id, SuperClass, Body. From "SuperClass" reflection looks for getSuperClass, so the inner
    // capital matters. ClassDeclaration at 44 repeats this layout.
    internal_static_ClassExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ClassExpression_descriptor,
        new java.lang.String[] { "Id", "SuperClass", "Body", });
    // Message index 32.
    internal_static_ClassBody_descriptor =
      getDescriptor().getMessageTypes().get(32);
    // Body only.
    internal_static_ClassBody_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ClassBody_descriptor,
        new java.lang.String[] { "Body", });
    // Message index 33.
    internal_static_StaticBlock_descriptor =
      getDescriptor().getMessageTypes().get(33);
    // Body only, as for ClassBody.
    internal_static_StaticBlock_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_StaticBlock_descriptor,
        new java.lang.String[] { "Body", });
    // Message index 34.
    internal_static_PropertyDefinition_descriptor =
      getDescriptor().getMessageTypes().get(34);
    // Key, Value, Computed, Static, with no Kind entry.
    internal_static_PropertyDefinition_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_PropertyDefinition_descriptor,
        new java.lang.String[] { "Key", "Value", "Computed", "Static", });
    // Message index 35.
    internal_static_MethodDefinition_descriptor =
      getDescriptor().getMessageTypes().get(35);
    // Key, Value, Kind, Computed, Static. Compared with PropertyDefinition, Kind sits between
    // Value and Computed, so Computed and Static each move down one slot.
    internal_static_MethodDefinition_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_MethodDefinition_descriptor,
        new java.lang.String[] { "Key", "Value", "Kind", "Computed", "Static", });
    // Message index 36.
    internal_static_ChainExpression_descriptor =
      getDescriptor().getMessageTypes().get(36);
    // Expression only; ExportAssignment at 75 has the same single name.
    internal_static_ChainExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ChainExpression_descriptor,
        new java.lang.String[] { "Expression", });
    // Message index 37.
    internal_static_CallExpression_descriptor =
      getDescriptor().getMessageTypes().get(37);
    // Optional, Callee, Arguments: Optional comes first, so Callee is field 1 here but field 0 in
    // NewExpression.
    internal_static_CallExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_CallExpression_descriptor,
        new java.lang.String[] { "Optional", "Callee", "Arguments", });
    // Message index 38.
    internal_static_BinaryExpression_descriptor =
      getDescriptor().getMessageTypes().get(38);
    // Operator, Left, Right.
    internal_static_BinaryExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_BinaryExpression_descriptor,
        new java.lang.String[] { "Operator", "Left", "Right", });
    // Message index 39.
    internal_static_AwaitExpression_descriptor =
      getDescriptor().getMessageTypes().get(39);
    // Argument only.
    internal_static_AwaitExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_AwaitExpression_descriptor,
        new java.lang.String[] { "Argument", });
    // Message index 40.
    internal_static_AssignmentExpression_descriptor =
      getDescriptor().getMessageTypes().get(40);
    // Operator, Left, Right, as for BinaryExpression.
    internal_static_AssignmentExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_AssignmentExpression_descriptor,
        new java.lang.String[] { "Operator", "Left", "Right", });
    // Message index 41.
    internal_static_ArrowFunctionExpression_descriptor =
      getDescriptor().getMessageTypes().get(41);
    // Expression, Body, Params, Generator, Async. The first slot is Expression, where
    // FunctionDeclaration and FunctionExpression have Id, and the other four line up with theirs.
    internal_static_ArrowFunctionExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ArrowFunctionExpression_descriptor,
        new java.lang.String[] { "Expression", "Body", "Params", "Generator", "Async", });
    // Message index 42.
    internal_static_ArrayExpression_descriptor =
      getDescriptor().getMessageTypes().get(42);
    // Elements only, as for ArrayPattern.
    internal_static_ArrayExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ArrayExpression_descriptor,
        new java.lang.String[] { "Elements", });
    // Message index 43, the one message between ArrayExpression and ClassDeclaration that has no
    // counterpart in the Node names.
    internal_static_ArrayElement_descriptor =
      getDescriptor().getMessageTypes().get(43);
    // A single entry, Element, singular, so reflection looks for getElement.
    internal_static_ArrayElement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ArrayElement_descriptor,
        new java.lang.String[] { "Element", });
    // Message index 44.
    internal_static_ClassDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(44);
    // Id, SuperClass, Body, matching ClassExpression at 31.
    internal_static_ClassDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ClassDeclaration_descriptor,
        new java.lang.String[] { "Id", "SuperClass", "Body", });
    // Message index 45.
    internal_static_FunctionDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(45);
    // Id, Body, Params, Generator, Async; FunctionExpression at 74 uses the same five names in the
    // same order.
    internal_static_FunctionDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FunctionDeclaration_descriptor,
        new java.lang.String[] { "Id", "Body", "Params", "Generator", "Async", });
    // Message index 46.
    internal_static_ExportNamedDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(46);
    // Declaration, Specifiers, Source.
    internal_static_ExportNamedDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExportNamedDeclaration_descriptor,
        new java.lang.String[] { "Declaration", "Specifiers", "Source", });
    // Message index 47.
    internal_static_ExportSpecifier_descriptor =
      getDescriptor().getMessageTypes().get(47);
    // Exported then Local. ImportSpecifier at 53 puts Imported in the first slot instead.
    internal_static_ExportSpecifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExportSpecifier_descriptor,
        new java.lang.String[] { "Exported", "Local", });
    // Message index 48.
    internal_static_VariableDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(48);
    // Declarations, then Kind.
    internal_static_VariableDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_VariableDeclaration_descriptor,
        new java.lang.String[] { "Declarations", "Kind", });
    // Message index 49.
    internal_static_VariableDeclarator_descriptor =
      getDescriptor().getMessageTypes().get(49);
    // Id, then Init.
    internal_static_VariableDeclarator_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_VariableDeclarator_descriptor,
        new java.lang.String[] { "Id", "Init", });
    // Message index 50.
    internal_static_ImportDeclaration_descriptor =
      getDescriptor().getMessageTypes().get(50);
    // Specifiers, then Source.
    internal_static_ImportDeclaration_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ImportDeclaration_descriptor,
        new java.lang.String[] { "Specifiers", "Source", });
    // Message index 51.
    internal_static_ImportNamespaceSpecifier_descriptor =
      getDescriptor().getMessageTypes().get(51);
    // Local only; ImportDefaultSpecifier at 52 is the same.
    internal_static_ImportNamespaceSpecifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ImportNamespaceSpecifier_descriptor,
        new java.lang.String[] { "Local", });
    // Message index 52.
    internal_static_ImportDefaultSpecifier_descriptor =
      getDescriptor().getMessageTypes().get(52);
    // Local only.
    internal_static_ImportDefaultSpecifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ImportDefaultSpecifier_descriptor,
        new java.lang.String[] { "Local", });
    // Message index 53.
    internal_static_ImportSpecifier_descriptor =
      getDescriptor().getMessageTypes().get(53);
    // Imported, then Local.
    internal_static_ImportSpecifier_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ImportSpecifier_descriptor,
        new java.lang.String[] { "Imported", "Local", });
    // Message index 54.
    internal_static_ForOfStatement_descriptor =
      getDescriptor().getMessageTypes().get(54);
    // Await, Left, Right, Body. ForInStatement, next, lacks Await, so its Left is field 0 rather
    // than field 1.
    internal_static_ForOfStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ForOfStatement_descriptor,
        new java.lang.String[] { "Await", "Left", "Right", "Body", });
    // Message index 55.
    internal_static_ForInStatement_descriptor =
      getDescriptor().getMessageTypes().get(55);
    // Left, Right, Body.
    internal_static_ForInStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ForInStatement_descriptor,
        new java.lang.String[] { "Left", "Right", "Body", });
    // Message index 56.
    internal_static_ForStatement_descriptor =
      getDescriptor().getMessageTypes().get(56);
    // Init, Test, Update, Body.
    internal_static_ForStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ForStatement_descriptor,
        new java.lang.String[] { "Init", "Test", "Update", "Body", });
    // Message index 57.
    internal_static_DoWhileStatement_descriptor =
      getDescriptor().getMessageTypes().get(57);
    // Body then Test, the reverse of WhileStatement at 58, which names Test first.
    internal_static_DoWhileStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_DoWhileStatement_descriptor,
        new java.lang.String[] { "Body", "Test", });
    // Message index 58.
    internal_static_WhileStatement_descriptor =
      getDescriptor().getMessageTypes().get(58);
    // Test, then Body.
    internal_static_WhileStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_WhileStatement_descriptor,
        new java.lang.String[] { "Test", "Body", });
    // Message index 59.
    internal_static_TryStatement_descriptor =
      getDescriptor().getMessageTypes().get(59);
    // Block, Handler, Finalizer.
    internal_static_TryStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_TryStatement_descriptor,
        new java.lang.String[] { "Block", "Handler", "Finalizer", });
    // Message index 60.
    internal_static_CatchClause_descriptor =
      getDescriptor().getMessageTypes().get(60);
    // Param, then Body.
    internal_static_CatchClause_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_CatchClause_descriptor,
        new java.lang.String[] { "Param", "Body", });
    // Message index 61.
    internal_static_ThrowStatement_descriptor =
      getDescriptor().getMessageTypes().get(61);
    // Argument only.
    internal_static_ThrowStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ThrowStatement_descriptor,
        new java.lang.String[] { "Argument", });
    // Message index 62.
    internal_static_SwitchStatement_descriptor =
      getDescriptor().getMessageTypes().get(62);
    // Discriminant, then Cases.
    internal_static_SwitchStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SwitchStatement_descriptor,
        new java.lang.String[] { "Discriminant", "Cases", });
    // Message index 63.
    internal_static_SwitchCase_descriptor =
      getDescriptor().getMessageTypes().get(63);
    // Test, then Consequent.
    internal_static_SwitchCase_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_SwitchCase_descriptor,
        new java.lang.String[] { "Test", "Consequent", });
    // Message index 64.
    internal_static_IfStatement_descriptor =
      getDescriptor().getMessageTypes().get(64);
    // Test, Consequent, Alternate, in the reverse middle order of ConditionalExpression.
    internal_static_IfStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_IfStatement_descriptor,
        new java.lang.String[] { "Test", "Consequent", "Alternate", });
    // Message index 65.
    internal_static_ContinueStatement_descriptor =
      getDescriptor().getMessageTypes().get(65);
    // Label only; BreakStatement, next, has the same single-name table.
    internal_static_ContinueStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ContinueStatement_descriptor,
        new java.lang.String[] { "Label", });
    // Message index 66.
    internal_static_BreakStatement_descriptor =
      getDescriptor().getMessageTypes().get(66);
    // Label only.
    internal_static_BreakStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_BreakStatement_descriptor,
        new java.lang.String[] { "Label", });
    // Message index 67.
    internal_static_LabeledStatement_descriptor =
      getDescriptor().getMessageTypes().get(67);
    // Label, then Body.
    internal_static_LabeledStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_LabeledStatement_descriptor,
        new java.lang.String[] { "Label", "Body", });
    // Message index 68.
    internal_static_ReturnStatement_descriptor =
      getDescriptor().getMessageTypes().get(68);
    // Argument only.
    internal_static_ReturnStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ReturnStatement_descriptor,
        new java.lang.String[] { "Argument", });
    // Message index 69.
    internal_static_WithStatement_descriptor =
      getDescriptor().getMessageTypes().get(69);
    // Object, then Body; MemberExpression also starts with Object.
    internal_static_WithStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_WithStatement_descriptor,
        new java.lang.String[] { "Object", "Body", });
    // Message index 70.
    internal_static_DebuggerStatement_descriptor =
      getDescriptor().getMessageTypes().get(70);
    // Empty name array: no fields.
    internal_static_DebuggerStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_DebuggerStatement_descriptor,
        new java.lang.String[] { });
    // Message index 71.
    internal_static_EmptyStatement_descriptor =
      getDescriptor().getMessageTypes().get(71);
    // Empty name array: no fields.
    internal_static_EmptyStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_EmptyStatement_descriptor,
        new java.lang.String[] { });
    // Message index 72.
    internal_static_ExpressionStatement_descriptor =
      getDescriptor().getMessageTypes().get(72);
    // Expression, then Directive.
    internal_static_ExpressionStatement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExpressionStatement_descriptor,
        new java.lang.String[] { "Expression", "Directive", });
    // Message index 73.
    internal_static_TemplateElement_descriptor =
      getDescriptor().getMessageTypes().get(73);
    // Tail, Cooked, Raw. Raw also appears first in Literal's table, but each table is matched only
    // against its own message.
    internal_static_TemplateElement_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_TemplateElement_descriptor,
        new java.lang.String[] { "Tail", "Cooked", "Raw", });
    // Message index 74.
    internal_static_FunctionExpression_descriptor =
      getDescriptor().getMessageTypes().get(74);
    // Id, Body, Params, Generator, Async, as in FunctionDeclaration.
    internal_static_FunctionExpression_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_FunctionExpression_descriptor,
        new java.lang.String[] { "Id", "Body", "Params", "Generator", "Async", });
    // Message index 75.
    internal_static_ExportAssignment_descriptor =
      getDescriptor().getMessageTypes().get(75);
    // Expression only.
    internal_static_ExportAssignment_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_ExportAssignment_descriptor,
        new java.lang.String[] { "Expression", });
    // Message index 76, the last lookup; no get call goes past it.
    internal_static_UnknownNode_descriptor =
      getDescriptor().getMessageTypes().get(76);
    // RawType only, so reflection looks for getRawType.
    internal_static_UnknownNode_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        internal_static_UnknownNode_descriptor,
        new java.lang.String[] { "RawType", });
    // Runs last, after every descriptor has been looked up and every table built. It resolves the
    // feature settings once for the whole file, including the message descriptors already stored
    // in the static fields, and leaves them fixed from then on.
    descriptor.resolveAllFeaturesImmutable();
  }
}
