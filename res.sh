set -e
cd target
mkdir -p r
for aar in $(find aar -name '*.aar'); do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  unzip -qo $dir/classes.jar -d classes
  [ ! -d $dir/res ] || res="$res -S $dir/res"
  packages="$packages:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk --extra-packages "${packages#:}"
javac -d classes $(find r -name R.java)
