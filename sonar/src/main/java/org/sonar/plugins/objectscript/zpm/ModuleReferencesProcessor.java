/*
 * Downloads the packages named by a list of module references from a package registry and unpacks
 * their class files into a folder under the temp directory. For each reference it fetches a JSON
 * descriptor, resolving wildcard versions with a second fetch. It then downloads the archive the
 * descriptor points to and extracts entries ending in .cls. A failure inside one module's download
 * or unpacking is printed and the loop moves on to the next reference. Each process call clears
 * the output folder first, and once a call has finished, later calls on the same instance return
 * null.
 */
package org.sonar.plugins.objectscript.zpm;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.io.FileUtils;

public class ModuleReferencesProcessor {
    // The system property sonar.objectscript.zpm.registry, read by each new instance, replaces this URL.
    private final String INTERSYSTEMS_COMMUNITY_PACKAGES_API = System.getProperty("sonar.objectscript.zpm.registry", "https://pm.community.intersystems.com/packages");
    private static final int READ_TIMEOUT = 60 * 1000; // 60 sec
    private static final int CONNECTION_TIMEOUT = 60 * 1000; // 60 sec
    /**
     * Set only after the loop finishes, so a call that throws out of process leaves it false and
     * can be retried.
     */
    private boolean processed = false;
    private List<ModuleReference> moduleReferences = new ArrayList<>();

    public static final String OUTPUT_DIR = System.getProperty("java.io.tmpdir") + File.separator + "objectscriptReferencesProcessor";

    public ModuleReferencesProcessor(List<ModuleReference> moduleReferences) {
        this.moduleReferences = moduleReferences;
    }

    public List<File> process() throws IOException, URISyntaxException {
        if (processed) return null;

        Path outputDirPath = Paths.get(OUTPUT_DIR);
        if (Files.exists(outputDirPath)) {
            // The walk includes the folder itself; sorting paths in reverse puts children before
            // their parents, so each directory is already empty when its delete comes.
            Files.walk(outputDirPath)
                    .sorted(Comparator.reverseOrder())
                    .map(Path::toFile)
                    .forEach(File::delete);
        } else {
            Files.createDirectory(outputDirPath);
        }

        List<File> files = new ArrayList<>();

        for (ModuleReference mr : this.moduleReferences) {
            String temporalVersion = mr.getVersion();
            // Any version with a * in it is first fetched with an empty version, so the URL ends
            // in name/.
            if (temporalVersion.equals("*") || temporalVersion.contains("*")) temporalVersion = "";

            String descriptorUrl = INTERSYSTEMS_COMMUNITY_PACKAGES_API + "/" + mr.getName() + "/" + temporalVersion;
            // The URL is built outside the try, so a malformed one ends the whole call instead of
            // skipping this module.
            HttpURLConnection connection = (HttpURLConnection) new URL(descriptorUrl).openConnection();

            try {
                InputStream inputStream = connection.getInputStream();
                ObjectMapper mapper = new ObjectMapper();
                // Descriptor fields that ModuleDescriptor does not declare are ignored instead of
                // failing the read.
                mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                ModuleDescriptor moduleDescriptor = mapper.readValue(inputStream, ModuleDescriptor.class);

                // A pattern such as 1.2.* drops its * to become the prefix 1.2., and the
                // descriptor of the matching version is fetched again; a bare * keeps the first
                // descriptor.
                if (temporalVersion.equals("") && !mr.getVersion().equals("*")) {
                    temporalVersion = getLastVersion(mr.getVersion().replace("*", ""), moduleDescriptor.getVersions());
                    descriptorUrl = INTERSYSTEMS_COMMUNITY_PACKAGES_API + "/" + mr.getName() + "/" + temporalVersion;
                    connection = (HttpURLConnection) new URL(descriptorUrl).openConnection();
                    inputStream = connection.getInputStream();
                    mapper = new ObjectMapper();
                    mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
                    moduleDescriptor = mapper.readValue(inputStream, ModuleDescriptor.class);
                }

                // Files go under OUTPUT_DIR/name/version, e.g. .../pkg/1.0.3/pkg-1.0.3.tgz.
                String moduleFilePath = moduleDescriptor.getName() + File.separator + moduleDescriptor.getVersion();

                URI moduleArtifactUrl = new URI(moduleDescriptor.getUrl());
                String moduleArtifactPath = moduleArtifactUrl.getPath();
                // Takes the text after the last '/', e.g. "/dl/pkg-1.0.3.tgz" gives
                // "pkg-1.0.3.tgz".
                String moduleArtifactName = moduleArtifactPath.substring(moduleArtifactPath.lastIndexOf('/') + 1);

                String fileDir = OUTPUT_DIR + File.separator + moduleFilePath;
                String fileFullPath = fileDir + File.separator + moduleArtifactName;

                // skip modules whose files would land outside the output directory
                if (!isInside(new File(OUTPUT_DIR), new File(fileDir))
                        || !isInside(new File(fileDir), new File(fileFullPath))) {
                    System.out.println("Error processing module.xml");
                    continue;
                }

                // The 60-second connect and read timeouts apply to this artifact download.
                FileUtils.copyURLToFile(new URL(moduleDescriptor.getUrl()), new File(fileFullPath), CONNECTION_TIMEOUT, READ_TIMEOUT);

                // The download is read as a gzip-compressed tar archive; all four streams close
                // when the entries run out or a read fails.
                try (InputStream fi = Files.newInputStream(Paths.get(fileFullPath));
                     BufferedInputStream bi = new BufferedInputStream(fi);
                     GzipCompressorInputStream gzi = new GzipCompressorInputStream(bi);
                     TarArchiveInputStream ti = new TarArchiveInputStream(gzi)) {
                    ArchiveEntry entry;
                    while ((entry = ti.getNextEntry()) != null) {
                        String fileName = entry.getName();
                        File curfile = new File(fileDir, fileName);
                        // skip entries that would land outside the module directory
                        if (!curfile.getCanonicalPath().startsWith(new File(fileDir).getCanonicalPath() + File.separator)) {
                            continue;
                        }
                        // Directory entries only create folders; file entries get their parent
                        // folders created whether or not they are written.
                        if (entry.isDirectory()) {
                            curfile.mkdirs();
                            continue;
                        }

                        curfile.getParentFile().mkdirs();
                        // Only entries ending in .cls, in any letter case, are written and
                        // returned; other files are passed over.
                        if (fileName.toUpperCase().endsWith(".CLS")) {
                            OutputStream os = new FileOutputStream(curfile);
                            try {
                                // Reading the tar stream yields only the current entry's bytes, so
                                // this copies one file.
                                IOUtils.copy(ti, os);
                            } finally {
                                IOUtils.closeQuietly(os);
                            }
                            files.add(curfile);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error processing module.xml");
            }
        }
        this.processed = true;
        return files;
    }

    /**
     * The canonical path of file must start with the base path plus a separator, so the base
     * itself does not count: with base /tmp/x, /tmp/x/a is inside but /tmp/x and /tmp/xy/a are
     * not.
     */
    private static boolean isInside(File baseDir, File file) throws IOException {
        return file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator);
    }

    /**
     * Returns the last entry in list order that starts with the prefix, not the highest number.
     * Prefix 1.2. over [1.2.0, 1.2.3, 1.3.0] gives 1.2.3, and no match gives an empty string.
     */
    private String getLastVersion(String version, List<String> versions) {
        String lastVersion = "";
        for (String v : versions) {
            if (v.startsWith(version)) lastVersion = v;
        }

        return lastVersion;
    }
}
