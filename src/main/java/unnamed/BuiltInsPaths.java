/*
 * Holds an EntryIndex filled by BuiltInsDefinitions.registerAll, plus eleven entry descriptors
 * copied from BuiltInsDefinitions statics, and shares them through INSTANCE. The static
 * getBuiltinsFilePath maps a package name to the path of its .kotlin_builtins file.
 */
package unnamed;

import java.util.Objects;

public final class BuiltInsPaths {
   public static final BuiltInsPaths INSTANCE = new BuiltInsPaths();
   public final EntryIndex extensionRegistry;
   public final EntryDescriptor thirdEntry;
   public final EntryDescriptor secondEntry;
   public final EntryDescriptor fourthEntry;
   public final EntryDescriptor fifthEntry;
   public final EntryDescriptor sixthEntry;
   public final EntryDescriptor seventhEntry;
   public final EntryDescriptor ninthEntry;
   public final EntryDescriptor eighthEntry;
   public final EntryDescriptor tenthEntry;
   public final EntryDescriptor eleventhEntry;
   public final EntryDescriptor twelfthEntry;

   public BuiltInsPaths() {
      EntryIndex registry = new EntryIndex();
      // The index is filled before it is stored in the field, so the field never holds a partly
      // registered index.
      BuiltInsDefinitions.registerAll(registry);
      extensionRegistry = registry;
      thirdEntry = BuiltInsDefinitions.thirdEntry;
      secondEntry = BuiltInsDefinitions.secondEntry;
      fourthEntry = BuiltInsDefinitions.fourthEntry;
      fifthEntry = BuiltInsDefinitions.fifthEntry;
      sixthEntry = BuiltInsDefinitions.sixthEntry;
      seventhEntry = BuiltInsDefinitions.seventhEntry;
      ninthEntry = BuiltInsDefinitions.ninthEntry;
      eighthEntry = BuiltInsDefinitions.eighthEntry;
      tenthEntry = BuiltInsDefinitions.tenthEntry;
      eleventhEntry = BuiltInsDefinitions.eleventhEntry;
      twelfthEntry = BuiltInsDefinitions.twelfthEntry;
   }

   /**
    * For package kotlin.collections the result is kotlin/collections/collections.kotlin_builtins.
    * The last name segment becomes the file name, and the root package uses default-package
    * instead.
    */
   public static String getBuiltinsFilePath(QueryArgs packageFqName) {
      // Dots become directory separators, and a trailing slash is added before the file name.
      StringBuilder builder = (new StringBuilder(Objects.requireNonNull(packageFqName.asString().replace('.', '/')))).append('/');
      String fileName;
      if (packageFqName.isRoot()) {
         fileName = "default-package";
      } else {
         fileName = packageFqName.shortName().asString();
      }

      return builder.append(fileName).append(".kotlin_builtins").toString();
   }
}
