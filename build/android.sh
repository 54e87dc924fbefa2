#!/bin/bash
# Android part of the Maven build (run by the pom in generate-sources):
# unpacks each AAR's classes.jar into target/classes, compiles the app's res with the AARs' res
# through Debian's aapt (R.java for every package, and the resource apk), builds the media-engine
# stand-in from stubs/native, makes the stand-in server's TLS key and the trust store that holds
# its certificate, and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools" "$T/native"
pkgs=()
res=()
for aar in "$T"/aars/*.aar; do
  d="${aar%.aar}/"
  [ -d "$d" ] || unzip -qo "$aar" -d "$d"
  for jar in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null)
  done
  if [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)")
    res+=(-S "$d"res)
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets -I "$FRAMEWORK" \
  --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_"

if [ -d stubs/native ]; then
  JH=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
  gcc -shared -fPIC -O1 -I"$JH/include" -I"$JH/include/linux" stubs/native/*.c -o "$T/native/libengine.so"
  for l in FraunhoferAAC openh264 rtmp FFMPEG videoLive rmh265dec playercorejni; do
    ln -sf libengine.so "$T/native/lib$l.so"
  done
fi

if [ ! -f "$T/tls/trust.p12" ]; then
  mkdir -p "$T/tls"
  names=$(sed -n 's/^127\.0\.0\.1 //p' stubs/hosts | tr ' ' '\n' | grep -v '^$' | sed 's/^/dns:/' | paste -sd, -)
  keytool -genkeypair -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in server" \
    -ext "SAN=$names" -keystore "$T/tls/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stubserver -keystore "$T/tls/server.p12" -storepass changeit -rfc -file "$T/tls/server.pem"
  keytool -importcert -noprompt -alias stubserver -file "$T/tls/server.pem" -keystore "$T/tls/trust.p12" \
    -storetype PKCS12 -storepass changeit
fi

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.seldenex.gv
PROPS
