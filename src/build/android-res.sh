#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin has copied every
# AAR (compile + test scope, transitive) to target/aar-files/.
#  - unzips each AAR to target/aar/NAME/ and its classes.jar (+ libs/*.jar) into target/classes,
#    which is on every compile and test class path;
#  - patches res/ (a copy of the app's, and the AARs') for Debian's aapt v1;
#  - one `aapt package` merges app + library res into target/resources.ap_ (read by Robolectric)
#    and writes the app's R.java and R.txt (final ids);
#  - each library package with an R.txt gets its own R class (androidx.appcompat.R, ...) holding
#    its own symbols with the final ids (r-from-txt.awk), as the Android Gradle plugin does.
set -euo pipefail
base=$1
t=$base/target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf "$t/aar" "$t/app-res" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r"

nav_names=()
# aapt v1 knows no res/navigation type, no <id name=".."/>, no format on a framework attr inside a
# declare-styleable, and no @id/x reference to an id that is declared (@+id/x) further down.
fix_res() {
  local r=$1 nd n
  for nd in "$r"/navigation*; do
    [ -d "$nd" ] || continue
    for n in "$nd"/*.xml; do nav_names+=("$(basename "$n" .xml)"); done
    mkdir -p "$r/xml${nd#"$r"/navigation}"; mv "$nd"/*.xml "$r/xml${nd#"$r"/navigation}/"; rmdir "$nd"
  done
  find "$r" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#"@navigation/#"@xml/#g' \
    -e 's#="@id/#="@+id/#g' {} +
}

cp -r "$base/src/main/res" "$t/app-res"
fix_res "$t/app-res"
res_args=(-S "$t/app-res")               # app first: the first -S wins on clashes
declare -A lib_rtxt=()                   # library package -> its R.txt file(s)
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    fix_res "$d/res"
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(manifest_pkg "$d/AndroidManifest.xml"); lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$t/generated-sources/r" --output-text-symbols "$t/aar" -F "$t/resources.ap_"

for p in "${!lib_rtxt[@]}"; do
  mkdir -p "$t/generated-sources/r/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$base/src/build/r-from-txt.awk" "$t/aar/R.txt" ${lib_rtxt[$p]} \
    > "$t/generated-sources/r/${p//.//}/R.java"
done

# res/navigation became res/xml: keep R.navigation.NAME compiling as an alias of R.xml.NAME
if [ ${#nav_names[@]} -gt 0 ]; then
  app_pkg=$(manifest_pkg "$base/src/main/AndroidManifest.xml")
  nav="  public static final class navigation {"
  for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do nav="$nav public static final int $n = R.xml.$n;"; done
  sed -i "s#^public final class R {#&\n$nav }#" "$t/generated-sources/r/${app_pkg//.//}/R.java"
fi

# BuildConfig, as the Android Gradle plugin writes it, from the manifest's package and version
app_pkg=$(manifest_pkg "$base/src/main/AndroidManifest.xml")
vname=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
vcode=$(sed -n 's/.*android:versionCode="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
cat > "$t/generated-sources/r/${app_pkg//.//}/BuildConfig.java" <<JAVA
package $app_pkg;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$app_pkg";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $vcode;
  public static final String VERSION_NAME = "$vname";
}
JAVA
