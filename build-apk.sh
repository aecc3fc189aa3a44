#!/usr/bin/env bash
# Packs src/main/AndroidManifest.xml and src/main/res into target/app.apk with aapt, each resource
# under the id that R.java gives it (a public.xml written from R.java). Usage: build-apk.sh FRAMEWORK_JAR MONITOR_AAR
set -euo pipefail
mkdir -p target/ids/values target/monitor
{
  echo '<resources>'
  tr -s ' \n' ' ' <src/main/java/com/renlalix/chakraathleticanew/R.java |
    grep -oE 'class [a-z]+ |int \w+ = 0x\w+' |
    awk '$1 == "class" { type = $2; next }
      { name = $2; if (type == "style") gsub("_", ".", name)
        printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $4 }'
  echo '</resources>'
} >target/ids/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/ids --auto-add-overlay -I "$1" -F target/app.apk
# androidx.test:monitor, which Robolectric needs, is an AAR: Maven puts none of its classes on the test class path.
unzip -oq "$2" classes.jar -d target/monitor
